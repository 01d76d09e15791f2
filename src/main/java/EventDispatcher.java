/**
 * Handles only sound event 1000; other codes do nothing. It clears the search cache and takes an
 * index from secondary, which depends on whether source is ready. The index goes to Sndstream and
 * to the "indLanguage" preference, which is saved. Then the search service is reset and reloaded.
 */
public final class EventDispatcher extends BaseDispatcher implements SndEventListener
{
    public final void onSndEvent(int event, Object data)
    {
        switch (event) {
            case 1000: {
                SearchWebService.cache = null;
                int sel;
                // A ready source selects secondary slot 2, otherwise slot 6.
                if (isReady(source)) {
                    sel = secondary[2];
                    "".length();
                    if (-"  ".length() > 0) {
                        return;
                    }
                } else {
                    sel = secondary[6];
                }
                Sndstream.lastIndex = sel;
                AppPreferences.putInt("indLanguage", sel);
                Sndstream.update();
                // Runs after putInt, so the new index is the value saved.
                AppPreferences.save();
                SearchWebService.reset();
                SearchWebService.current.reload();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Inclusive, so isAtLeast(5, 5) is true.
     */
    private static boolean isAtLeast(int value, int minimum)
    {
        return value >= minimum;
    }

    private static boolean isSet(Object ref)
    {
        return ref != null;
    }

    /**
     * Strict, so isGreater(5, 5) is false.
     */
    private static boolean isGreater(int value, int threshold)
    {
        return value > threshold;
    }
}
