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
				// fails. Otherwise it waits for a notify, then looks at the mode again (a read
				// needs the connection the cancelled mode makes), and exits on stopRequested.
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
					
					// setCancelled notifies under this lock: a flag set since the check above is
					// taken here rather than waited out. Interrupts are only logged.
					synchronized (this) {
						if (!client.isCancelled()) {
							try {
								wait();
							} catch (InterruptedException tinEx) {
								NetLog.logException(tinEx);
							}
						}
					}
					continue;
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
