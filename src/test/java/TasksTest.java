/*
 * These tests run the client against a game server inside the test. A loopback ServerSocket gives
 * each connection its own reader thread, and each reader turns every frame (type byte, int length,
 * payload) into a "type:arguments" string in the shared messages vector. connect points the
 * one-entry server list at that socket and opens a Session. received waits until no new message
 * arrives for 150 ms and then drains the vector. The @Before method drains it and resets static
 * flags, so each test compares only what its own tasks, workers and runners sent.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Network, task runner, auto fight, auto quests, workers. */
public class TasksTest {
    /**
     * Written by the reader threads and drained by the test thread, so it relies on Vector's
     * synchronised methods.
     */
    static final Vector messages = new Vector();
    static int port;

    // A game server in the test: reads what the client's Service sends, as "type:arguments".
    @BeforeClass
    public static void start() throws Exception {
        Host.start();
        // Port 0 picks a free port, the backlog is 10, and the socket is bound to loopback only.
        ServerSocket server = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        port = server.getLocalPort();
        Thread accept = new Thread(() -> {
            try {
                // The accept loop ends only when accept throws. The thread is a daemon, so it does
                // not keep the JVM alive.
                while (true) {
                    Socket client = server.accept();
                    new Thread(() -> read(client)).start();
                }
            } catch (Exception e) {
            }
        });
        accept.setDaemon(true);
        accept.start();
        // Connects once for the whole class, so every test sends over this one connection.
        connect();
    }

    static void connect() {
        // A single entry selected at index 0 makes Session.open connect to this test's port.
        ConfigLoader.names = new String[]{"test"};
        ConfigLoader.values = new String[]{"127.0.0.1"};
        ConfigLoader.numbers = new int[]{port};
        App.midlet.servers.list.items = ConfigLoader.names;
        App.midlet.servers.list.selection = 0;
        Session.open().start();
    }

    static void read(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                byte type = in.readByte();
                // Allocates the payload from the length prefix. readFully blocks until all of
                // those bytes have arrived.
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                DataInputStream body = new DataInputStream(new ByteArrayInputStream(payload));
                StringBuilder line = new StringBuilder().append(type).append(':');
                // A TEXT payload starts with a UTF string. Ints are then read while at least 4
                // bytes remain, with a comma between them, and any shorter tail is dropped. For
                // example, sendText("hello") arrives as "1:hello".
                if (type == Service.TEXT) line.append(body.readUTF());
                while (body.available() >= 4) line.append(body.readInt()).append(body.available() > 0 ? "," : "");
                messages.addElement(line.toString());
            }
        } catch (Exception e) {
        }
    }

    static String command(int command, int first, int second) {
        // Builds the same string that read produces for a command frame carrying three ints.
        return Service.COMMAND + ":" + command + "," + first + "," + second;
    }

    // What has arrived once the client is quiet.
    static Vector received() throws Exception {
        // Samples the size, sleeps 150 ms and repeats until the size stays the same. A message
        // that arrives more than 150 ms after the last one falls into the next call.
        int size;
        do {
            size = messages.size();
            Thread.sleep(150);
        } while (size != messages.size());
        Vector copy = new Vector(messages);
        messages.removeAllElements();
        return copy;
    }

    @Before
    public void quiet() throws Exception {
        // Discards anything left over from earlier tests before the shared flags are reset.
        received();
        Task.setPaused(false);
        Task.autoMode = false;
        Player.ready = false;
        Player.getMyPlayer().dead = false;
        AutoConfig.rollCallNow = false;
        Schedule.enabled = false;
    }

    @Test
    public void clientSendsTypedMessagesToTheListedServer() throws Exception {
        assertNotNull(Client.getInstance().handle);
        Service.sendText("hello");
        Service.sendCommand(3, -1, 0);
        // The order is kept because both messages travel over one connection that a single thread
        // reads.
        assertEquals(java.util.Arrays.asList("1:hello", command(3, -1, 0)), received());
    }

    @Test
    public void anAnswerThatComesAtOnceLeavesTheConnectionNotBusy() throws Exception {
        Session session = new Session();
        // The input holds one frame: type TEXT with a zero length.
        Host.set(session, "in", new DataInputStream(new ByteArrayInputStream(new byte[]{Service.TEXT, 0, 0, 0, 0})));
        Host.set(session, "out", new DataOutputStream(new OutputStream() {
            public void write(int b) {
            }

            // The answer is read before the send returns.
            public void flush() {
                // Runs the session's reader inside flush, so the answer is consumed before send
                // returns. The assertion then checks that send does not leave busy set after that.
                session.run();
            }
        }));
        session.send(new ByteCodec(Service.TEXT));
        assertFalse(session.busy);
    }

    @Test
    public void watchdogInterruptsABusyRequestAfterItsWaitAndLeavesAnIdleOne() throws Exception {
        // Both threads sleep for 40 s. Only the busy request's thread must be interrupted, no
        // earlier than 19 s after start. The idle one must still be alive once its Interrupter
        // finishes, and it is interrupted at the end so it stops.
        Thread busyThread = new Thread(() -> Task.sleep(40000));
        Thread idleThread = new Thread(() -> Task.sleep(40000));
        busyThread.start();
        idleThread.start();
        Client busy = new Client();
        busy.handle = new Session();
        busy.handle.busy = true;
        busy.handle.thread = busyThread;
        Client idle = new Client();
        idle.handle = new Session();
        idle.handle.thread = idleThread;
        Thread first = new Thread(new Interrupter(Controller.getInstance(), busy));
        Thread second = new Thread(new Interrupter(Controller.getInstance(), idle));
        long start = System.currentTimeMillis();
        first.start();
        second.start();
        busyThread.join(30000);
        assertFalse(busyThread.isAlive());
        assertTrue(System.currentTimeMillis() - start >= 19000);
        second.join();
        assertTrue(idleThread.isAlive());
        idleThread.interrupt();
    }

    // The manager's task once it is the one expected, or after three seconds.
    static Object until(TaskSource manager, Task expected) throws Exception {
        // Polls up to 60 times at 50 ms each, which comes to about three seconds.
        for (int i = 0; i < 60 && Host.get(manager, "current") != expected; i++) Thread.sleep(50);
        return Host.get(manager, "current");
    }

    @Test
    public void queuedTasksReachTheManagerInOrderOnlyWhileItIsIdle() throws Exception {
        TaskSource manager = new TaskSource();
        TaskRunner runner = new TaskRunner(manager);
        Task first = new AutoTask10();
        Task second = new AutoTask20();
        runner.enqueue(first);
        runner.enqueue(second);
        Thread thread = new Thread(runner);
        thread.start();
        // The runner hands tasks to the manager in queue order and passes the next one only after
        // stop clears the current task. Once both tasks have run, current becomes null.
        assertSame(first, until(manager, first));
        assertFalse(TaskSource.isEmpty(manager));
        manager.stop();
        assertSame(second, until(manager, second));
        manager.stop();
        assertNull(until(manager, null));
        Thread.sleep(700);
        // Interrupting the idle runner must end its thread within one second.
        thread.interrupt();
        thread.join(1000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void deadPlayerRevivesUnlessInAutoMode() throws Exception {
        AutoPlay play = new AutoPlay();
        GameMap.mapId = 5;
        play.initialize();
        Player.getMyPlayer().dead = true;
        play.update();
        // A dead player on map 5 gets a single REVIVE command with arguments 0 and 0. With
        // autoMode on, no revive is sent.
        assertEquals(java.util.Arrays.asList(command(Task.REVIVE, 0, 0)), received());
        Task.autoMode = true;
        play.update();
        assertFalse(received().contains(command(Task.REVIVE, 0, 0)));
    }

    // Runs an update that sleeps, cutting its waits short.
    static void hurried(AutoPlay play) throws Exception {
        // Interrupts every 50 ms until the update finishes, so each wait inside it ends early.
        Thread thread = new Thread(play::update);
        thread.start();
        while (thread.isAlive()) {
            thread.interrupt();
            thread.join(50);
        }
    }

    @Test
    public void rollCallOnMap22RequestsOnceAndNotAgainWithinFiveSeconds() throws Exception {
        AutoPlay play = new AutoPlay();
        GameMap.mapId = 22;
        GameMap.zoneId = 1;
        play.initialize();
        // A lastTime of 0 puts the five-second limit in the past. On map 22, zone 1, the first
        // frame is command 37 (0, 11) followed by a text frame, and rollCallNow is cleared.
        RollCall.lastTime = 0;
        AutoConfig.rollCallNow = true;
        hurried(play);
        Vector sent = received();
        assertEquals(command(37, 0, 11), sent.elementAt(0));
        assertTrue(((String) sent.elementAt(1)).startsWith("1:"));
        assertFalse(AutoConfig.rollCallNow);

        AutoConfig.rollCallNow = true;
        // The first call updated the time, so a second request within five seconds sends no
        // command 37.
        hurried(play);
        assertFalse(received().contains(command(37, 0, 11)));
    }

    @Test
    public void rollCallOffMap22TravelsThereFirst() throws Exception {
        AutoPlay play = new AutoPlay();
        GameMap.mapId = 5;
        play.initialize();
        RollCall.lastTime = 0;
        RollCall.needsStop = true;
        AutoConfig.useSkills = true;
        AutoConfig.rollCallNow = true;
        hurried(play);
        // Off map 22, the only message is CHANGE_MAP to 22 with -1. It also clears useSkills and
        // needsStop and pauses tasks.
        assertEquals(java.util.Arrays.asList(command(Task.CHANGE_MAP, 22, -1)), received());
        assertFalse(AutoConfig.useSkills);
        assertFalse(RollCall.needsStop);
        assertTrue(Task.isPaused());
    }

    @Test
    public void fightsOnTheHomeMapAndGoesHomeElsewhere() throws Exception {
        AutoPlay play = new AutoPlay();
        GameMap.mapId = 5;
        GameMap.zoneId = 2;
        Player.getMyPlayer().x = 30;
        Player.getMyPlayer().y = 40;
        // initialize runs with map 5, zone 2 and position (30, 40). On that map and zone, update
        // sends ATTACK (-1, 0) and then MOVE (-1, -1).
        play.initialize();
        play.update();
        assertEquals(java.util.Arrays.asList(command(Task.ATTACK, -1, 0), command(Task.MOVE, -1, -1)), received());

        GameMap.zoneId = 3;
        // In another zone nothing is sent until the player is ready. After that, update sends MOVE
        // back to (30, 40).
        play.update();
        assertEquals(0, received().size());
        Player.ready = true;
        play.update();
        assertEquals(java.util.Arrays.asList(command(Task.MOVE, 30, 40)), received());
        GameMap.mapId = 6;
        play.update();
        // On another map, update sends CHANGE_MAP back to map 5, zone 2.
        assertEquals(java.util.Arrays.asList(command(Task.CHANGE_MAP, 5, 2)), received());
    }

    @Test
    public void pausedTaskWaitsUntilThePlayerIsReady() throws Exception {
        AutoPlay play = new AutoPlay();
        GameMap.mapId = 5;
        play.initialize();
        Task.setPaused(true);
        // While paused and not ready, nothing is sent. The first ready update only lifts the
        // pause, and the next update sends ATTACK.
        play.update();
        assertTrue(Task.isPaused());
        assertEquals(0, received().size());
        Player.ready = true;
        play.update();
        assertFalse(Task.isPaused());
        assertEquals(0, received().size());
        play.update();
        assertEquals(command(Task.ATTACK, -1, 0), received().elementAt(0));
    }

    @Test
    public void questTwentyDecidesWhatItCanHandle() throws Exception {
        AutoTask20 task = new AutoTask20();
        int[] instructions = Host.table(AutoTask20.class, "instructions");
        Location location = new Location();
        // instructions[0] is accepted and the value one above it is rejected.
        location.value = instructions[0];
        assertTrue(task.canHandle(location));
        location.value = instructions[0] + 1;
        assertFalse(task.canHandle(location));
    }

    @Test
    public void mapAutoLoopOnlyWarnsOffItsMapAndStepsOnIt() throws Exception {
        int[] values = Host.table(MapAutoWorker.class, "values");
        // Off map values[0], the worker sends two messages, the second being the frame "1:0".
        GameMap.mapId = values[0] + 1;
        new MapAutoWorker(2).run();
        Vector sent = received();
        assertEquals(2, sent.size());
        assertEquals("1:0", sent.elementAt(1));
        GameMap.mapId = values[0];
        // On the map, the first of four messages is command values[2] (values[1], values[1]), and
        // the last is ATTACK.
        new MapAutoWorker(2).run();
        sent = received();
        assertEquals(command(values[2], values[1], values[1]), sent.elementAt(0));
        assertEquals(4, sent.size());
        assertEquals(command(Task.ATTACK, -1, 0), sent.elementAt(3));
    }

    static void fill(SyncVector list, int count) {
        list.removeAllElements();
        // Each item's index equals its slot in Storage and its position in the list.
        for (int i = 0; i < count; i++) {
            Item item = new Item();
            item.index = i;
            Storage.getInstance().slots[i] = item;
            list.addElement(item);
        }
    }

    @Test
    public void itemBatchIsTakenOnlyFromTwentyEntries() throws Exception {
        int[] data = Host.table(ItemBatchWorker.class, "data");
        SyncVector list = Storage.getList(data[0]);
        Item target = new Item();
        target.index = 3;
        // With one entry fewer than data[1], nothing is sent and the list is unchanged.
        fill(list, data[1] - 1);
        new ItemBatchWorker(target).run();
        assertEquals(0, received().size());
        assertEquals(data[1] - 1, list.size());

        // With data[1] + 2 entries, data[1] are taken and two remain. The last slot, data[1] + 1,
        // is emptied while slot 1 stays filled. The first frame, type 3, starts with target index
        // 3, then data[1], then data[1] + 1. A type 4 frame with the player's id follows.
        fill(list, data[1] + 2);
        new ItemBatchWorker(target).run();
        assertEquals(2, list.size());
        assertNull(Storage.getInstance().slots[data[1] + 1]);
        assertNotNull(Storage.getInstance().slots[1]);
        assertEquals(data[1] + 1, Controller.items[0].index);
        Vector sent = received();
        assertTrue(((String) sent.elementAt(0)).startsWith("3:3," + data[1] + "," + (data[1] + 1) + ","));
        assertEquals("4:" + Player.getMyPlayer().id, sent.elementAt(1));
    }

    @Test
    public void dispatchWorkerSwitchesServerReconnectsAndResetsTheState() throws Exception {
        Session before = Client.getInstance().handle;
        State.ready = true;
        GameMap.mapId = 5;
        // Index 0 opens a new Session, resets mapId to -1 and clears State.ready. The text sent
        // afterwards must arrive over the new connection.
        new DispatchWorker(0).run();
        assertNotSame(before, Client.getInstance().handle);
        assertEquals(-1, GameMap.mapId);
        assertFalse(State.ready);
        Service.sendText("after");
        assertEquals("1:after", received().lastElement());
        // Index 5 is past the one-entry list, and the selection stays at 0.
        new DispatchWorker(5).run();
        assertEquals(0, App.midlet.servers.list.selection);
    }

    @Test
    public void gcTaskRemovesTheLastForAnIndexPastTheEndAndResetsTheWorkers() throws Exception {
        for (int i = 0; i < 5; i++) ItemStore.items.addElement(new Integer(i));
        Worker.entries.addElement("frame");
        Worker.ready = true;
        MainScreen.runner.enqueue(new AutoTask10());
        TaskStatus.getInstance().done = true;
        // Starting from items 0..4, index 9 is past the end and removes the last item, leaving 3
        // at the end. The task also clears Worker.entries and Worker.ready and empties the
        // runner's queue.
        new GcTask(9).run();
        assertEquals(new Integer(3), ItemStore.items.lastElement());
        assertEquals(0, Worker.entries.size());
        assertFalse(Worker.ready);
        assertEquals(0, ((SyncVector) Host.get(MainScreen.runner, "tasks")).size());
        // Index -1 then removes the first item, so 1 becomes the first element.
        new GcTask(-1).run();
        assertEquals(new Integer(1), ItemStore.items.firstElement());
        // Resets the shared item store and done flag for the other tests.
        TaskStatus.getInstance().done = false;
        ItemStore.items.removeAllElements();
    }

    static Entry held(int id, int position) {
        // Builds an entry with the given id whose holder sits at the given position.
        Entry entry = new Entry(0, id, 0, 0);
        entry.holder.position = position;
        return entry;
    }

    @Test
    public void countingRunnerHandlesOnlyItsOwnIndexAndClearsTheFlag() throws Exception {
        int[] codes = Host.table(CountingRunner.class, "codes");
        Source source = Source.fetch();
        source.entries[0] = held(11, 1);
        source.entries[1] = held(12, 2);
        source.entries[2] = held(13, 1);
        source.targetEntries[0] = held(21, 1);
        CountingRunner.flag = true;
        // Runner 1 sends TAB with codes[1], then MOVE_ITEM for ids 11 and 13, the entries at
        // position 1. Id 12 at position 2 and the target entry are not sent, and the flag is
        // cleared.
        new CountingRunner(1).run();
        assertFalse(CountingRunner.flag);
        assertEquals(java.util.Arrays.asList(command(Manager.TAB, codes[1], 0), command(Handler.MOVE_ITEM, 11, 0),
                command(Handler.MOVE_ITEM, 13, 0)), received());
        // With the flag now false, a second run sends nothing.
        new CountingRunner(1).run();
        assertEquals(0, received().size());
        CountingRunner.flag = true;
        // Runner 3 matches no entry's position in this set, and the flag stays set.
        new CountingRunner(3).run();
        assertTrue(CountingRunner.flag);
        CountingRunner.flag = false;
    }

    @Test
    public void walkerMarksAndMovesUntilTheFirstActiveItemWithValueAndCount() throws Exception {
        int[] table = Host.table(TableWalker.class, "table");
        Player.getMyPlayer().x = 0;
        Player.getMyPlayer().y = 0;
        // Maps key table[2] to a cursor at (table[3] + 1, 0). The player stands at (0, 0), and one
        // item is active with value 1 and count 1.
        Cmd.places.put(new Integer(table[2]), new Cursor(table[3] + 1, 0));
        Game.input = 1;
        Item item = new Item();
        item.active = true;
        item.value = 1;
        item.count = 1;
        Cmd.values.addElement(item);
        // The walker sets marks[0] to table[4], leaves marks[2] at 0 and sends one MOVE to the
        // cursor.
        new TableWalker().run();
        assertEquals(table[4], Screen.getInstance().marks[0]);
        assertEquals(0, Screen.getInstance().marks[2]);
        assertEquals(java.util.Arrays.asList(command(Task.MOVE, table[3] + 1, 0)), received());

        item.count = 0;
        Screen.getInstance().marks[0] = 0;
        // With count 0 the item no longer qualifies. No move is sent, marks[table[1] - 1] gets
        // table[4], and marks[1] stays 0.
        new TableWalker().run();
        assertEquals(table[4], Screen.getInstance().marks[table[1] - 1]);
        assertEquals(0, Screen.getInstance().marks[1]);
        assertEquals(0, received().size());
        // Clears the shared values and places so other tests do not see them.
        Cmd.values.removeAllElements();
        Cmd.places.clear();
    }
}
