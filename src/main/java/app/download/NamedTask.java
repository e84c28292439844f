/*
 * Runs a subclass's execute under a temporary thread name, then restores the old name and calls
 * onFinish, whether execute returns, throws or is interrupted.
 */
package app.download;

public abstract class NamedTask implements Runnable {

  public final String threadName;

  public NamedTask(String threadName) {
    this.threadName = threadName;
  }

  @Override
  public final void run() {
    String oldThreadName = Thread.currentThread().getName();
    Thread.currentThread().setName(threadName);
    try {
      execute();
    } catch (InterruptedException e) {
      // Re-sets the interrupt flag before onInterrupted, so code further up still sees it.
      Thread.currentThread().interrupt();
      onInterrupted(e);
    } finally {
      Thread.currentThread().setName(oldThreadName);
      onFinish();
    }
  }

  public abstract void execute() throws InterruptedException;

  public abstract void onInterrupted(InterruptedException e);

  public abstract void onFinish();
}
