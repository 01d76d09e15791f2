/**
 * Draws the parts of the selected skill effect at a given position, each cut from one sprite image
 * looked up by effectId. paintBottomEffect takes the effect at effectIndex in effectList, walks
 * its parts in order, picks each part's frame from frames by frameIndex, clamps that frame's
 * source rectangle to the image, and draws it offset from x and y. A part is mirrored when it is
 * flagged. Nothing is drawn unless active and visible are set and effectIndex is below the list
 * size, and any exception is caught and logged with the effectId.
 */
public final class SkillEffectPainter {
   public final void paintBottomEffect(GraphicsWrapper graphics, int x, int y) {
      try {
         if (isTrue(isActive() ? 1 : 0)
            && isSet(visible ? 1 : 0)
            && isLess(effectIndex, effectList.size())) {
            SyncVector parts = ((SkillEffect) effectList.elementAt(effectIndex)).parts;
            int index = constants[1];

            while (isLess(index, parts.size())) {
               EffectPart part = (EffectPart) parts.elementAt(index);
               // A frameIndex outside frames throws, which the catch below logs; every remaining
               // part is then skipped.
               EffectFrame sourceFrame = frames[part.frameIndex];

               ImageCache sprite;
               // The sprite is looked up again for each part; when it or its image is null only
               // this part is skipped and the loop goes on.
               if (isNotNull(sprite = ImageCache.get(effectId))
                  && isNotNull(sprite.image)) {
                  int clipW = sourceFrame.width;
                  int clipH = sourceFrame.height;
                  int srcX = sourceFrame.x;
                  int srcY = sourceFrame.y;

                  // Keep the source region inside the image bounds
                  if (outOfRange(srcX, sprite.image.getWidth())) {
                     // A start equal to the image width is not past the limit, so it is kept.
                     srcX = constants[1];
                  }

                  if (outOfRange(srcY, sprite.image.getHeight())) {
                     srcY = constants[1];
                  }

                  if (outOfRange(srcX + clipW, sprite.image.getWidth())) {
                     // For example, width 64, srcX 50 and clipW 20 gives 70 > 64, so clipW becomes
                     // 14.
                     clipW = sprite.image.getWidth() - srcX;
                  }

                  if (outOfRange(srcY + clipH, sprite.image.getHeight())) {
                     clipH = sprite.image.getHeight() - srcY;
                  }

                  int transform;
                  // Only a flag of 1 selects transform 2; any other value draws with transform 0.
                  if (isEqual(part.flipped, constants[2])) {
                     transform = constants[5];
                  } else {
                     transform = constants[1];
                  }

                  graphics.drawRegion(
                     sprite.image,
                     srcX,
                     srcY,
                     clipW,
                     clipH,
                     transform,
                     x + part.offsetX,
                     y + part.offsetY,
                     constants[1]
                  );
               }

               index++;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         System.err
            .println(
               new StringBuffer("Err DataSkillEff  paintBottomEff:").append(effectId).toString()
            );
      }
   }

   public int effectId;
   public int effectIndex;
   public SyncVector effectList = new SyncVector();
   public EffectFrame[] frames;
   public boolean visible;
   public boolean active;

   // Slot 1 is the start index, slot 2 the mirrored flag, slot 5 the mirror transform.
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      // Slots 0, 3 and 4 stay zero and are not read here.
      constants = new int[6];
      constants[1] = 0;
      constants[2] = 1;
      constants[5] = 2;
   }

   public final boolean isActive() {
      return active;
   }

   private static boolean isTrue(int value) {
      return value != 0;
   }

   private static boolean isSet(int value) {
      return value != 0;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   // True when the value lies past the limit.
   private static boolean outOfRange(int value, int limit) {
      return value > limit;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }
}
