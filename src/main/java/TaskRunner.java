/**
 * A Runnable that holds queued tasks in a SyncVector and, while the source's running flag is set,
 * checks every 10 ms whether the source is empty, then feeds it every queued task in turn. Enqueue
 * and clear act on the same vector the loop drains.
 */
public final  class TaskRunner
	implements Runnable
{
	private SyncVector tasks;
	private  TaskSource source;




	
	
	private static boolean isPositive (int value) {
		return value > 0;
	}

	static {initState();}

	
	
	private static void initState () {
		state = new int [1];

		// index of the head of the queue (always 0)
		state[0] = (0x2b ^ 0x13) & ~(0xb6 ^ 0x8e);

		
		
	}
	
	
	private  static int [ ] state;

	
	
	public final void enqueue (Task task) {



		tasks.addElement (task);
	}


	
	
	private static boolean isNonZero (int value) {
		return value != 0;
	}

	
	
	public  TaskRunner (TaskSource source) {


		
		this.source = source;


		
		tasks = new SyncVector ();
	}


	
	
	public final void run () {


		
		try {
			while (isNonZero (source.running?1:0))
			{
				// Tasks move only while the source reports empty; once it does, the queue is
				// drained fully in this pass.
				if (isNonZero (TaskSource.isEmpty (source)?1:0)) {
					while (isPositive (tasks.size ())) {
						// Reads, then removes, the element at the index in state[0], set once by
						// the static initializer.
						Task task = (Task) tasks.elementAt (state [0]);
						tasks.removeElementAt (state [0]);
						TaskSource.process (source, task);
					}
				}




				// An interrupt during this sleep ends run quietly through the empty catch.
				Thread.sleep (10L);
			}




		}
		catch (InterruptedException e)

		{ 
		}
	}


	
	
	public final void clear () {


		
		tasks.removeAllElements ();
	}


	

}
