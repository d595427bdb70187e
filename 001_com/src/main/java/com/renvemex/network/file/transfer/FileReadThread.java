package com.renvemex.network.file.transfer;

import com.renvemex.network.log.NetLog;
import com.renvemex.network.tcp.Packet;

final class FileReadThread extends Thread {
	final FileTransferClient client;
	private Thread waiter;
	private boolean stopRequested;
	
	public FileReadThread(FileTransferClient client) {
		super();
		this.client = client;
		setName("File server read thread");
	}
	
	public final synchronized void setWaiter(Thread waiter) {
		this.waiter = waiter;
	}
	
	public final void requestStop() {
		stopRequested = true;
	}
	
	@Override
	public final void run() {
		NetLog.info("start " + this);
		while(true) {
			try {
				// In cancelled mode it reads back to back, pausing 2 seconds when reconnecting
				// fails. Otherwise it waits for a notify before each read, and exits on
				// stopRequested.
				if (client.isCancelled()) {
					if (!client.ensureConnected()) {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException tinEx) {
							NetLog.logException(tinEx);
						}
					}
				} else {
					if (stopRequested) {
						break;
					}
					
					// Interrupts are only logged, so the thread goes on to read.
					synchronized (this) {
						// setCancelled notifies under this lock: a flag set since the check above
						// is taken here rather than waited out
						if (client.isCancelled()) {
							continue;
						}
						try {
							wait();	
						} catch (InterruptedException tinEx) {
							NetLog.logException(tinEx);
						}				
					}
				}
				
				Packet p = client.readPacket();
				// enqueue and move on
				client.enqueue(p, null);
			} catch (FileException ex) {
				NetLog.logException(ex);
				client.enqueue(null, ex);
			}
			
			// notify to wake up waiter
			if (waiter != null) {
				// Locks this, then the waiter Thread the caller waits on, so that notify wakes
				// that caller.
				synchronized (this) {
					synchronized(waiter) {
						waiter.notify();
					}
				}
			}
		}
		NetLog.debug("end " + this);
	}
}
