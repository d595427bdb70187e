/*
 * Uploads a byte array in numbered parts, or downloads one, over a single TcpConnection, with each
 * request encoded as a Wire protobuf message inside a command Packet. Responses arrive through a
 * FileReadThread started by the constructor. While the cancelled flag is set, it reads packets,
 * queues each one (or the FileException that ended the read) in responseQueue, and notifies the
 * Thread registered with setWaiter. upload and download register the calling thread, wait on that
 * thread's own monitor, and dequeue entries under this object's lock. reset closes the connection
 * and asks the read thread to stop.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageDownloadRequest;
import com.renvemex.network.file.protocol.ImageDownloadResult;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck;
import com.renvemex.network.file.protocol.ImageUploadResult;
import com.renvemex.network.log.NetLog;
import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.exception.ConnectionClosedException;
import com.renvemex.network.exception.WriteFailedException;
import com.renvemex.network.tcp.Packet;
import com.renvemex.network.tcp.PacketReader;
import com.renvemex.network.tcp.TcpConnection;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.LinkedList;
import java.util.TreeSet;
import java.util.concurrent.RejectedExecutionException;

public final class FileTransferClient {

    // --- [ LOCAL MEMBERS ] ---
    private static volatile Wire wire = new Wire();
    /**
     * Bytes per uploaded part; numBlocks is ceil(data.length / blockSize). For example, 25000
     * bytes gives ceil(2.44) = 3 parts, and the last part holds 4520 bytes.
     */
    private int blockSize = 10240;		// use 10K as default
    /**
     * Upper bound on parts sent but not yet acknowledged; upload stops sending and waits once
     * pending reaches it.
     */
    private int maxPending = 10;
    private String requestId;
    /**
     * These builders are reused across calls; every field that is read is overwritten before each
     * build.
     */
    private ImageUploadRequestPart.Builder partBuilder = new ImageUploadRequestPart.Builder();
    private ImageDownloadRequest.Builder downloadBuilder = new ImageDownloadRequest.Builder();
    private ImageUploadRequestHeader.Builder headerBuilder = new ImageUploadRequestHeader.Builder();
    /**
     * Volatile because the read thread polls it without holding any lock.
     */
    private volatile boolean cancelled;
    private TcpConnection connection;
    
    // response queue, packets (or read errors) from the remote are enqueued here
    private LinkedList<ResponseEntry> responseQueue;
    
    // dedicated thread that reads packets and wakes the waiting caller
    private FileReadThread readThread;

	public FileTransferClient(String hostname, int port, boolean onApnGateway) {
		connection = new TcpConnection(hostname, port, false);
		readThread = new FileReadThread(this);
		readThread.start();
		responseQueue = new LinkedList<ResponseEntry>();
	}

	protected final boolean connect(String hostname, int port) {
		return connection.isSameEndpoint(hostname, port);
	}
	
	protected final boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Notifying under readThread's monitor wakes the read thread from its idle wait, so it starts
	 * reading at once instead of staying parked.
	 */
	protected final void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
		if (cancelled) {
			synchronized(readThread) {
				readThread.notify();
			}
		}
	}
	
	/**
	 * After this, cancelled is false and stop is requested, so the woken read thread leaves its
	 * loop on its next idle pass.
	 */
	protected final void reset() {
		requestId = "";	
		cancelled = false;
		connection.close();
		
		readThread.requestStop();
		synchronized(readThread) {
			readThread.notify();
		}
	}
	
	/**
	 * Called from the read thread. It shares this object's lock with hasResponse and dequeue, so
	 * the LinkedList is never changed by two threads at once.
	 */
	synchronized void enqueue(Packet p, FileException error) {
		responseQueue.add(new ResponseEntry(this, error, p));
	}
	
	private synchronized boolean hasResponse() {
		return !responseQueue.isEmpty();
	}

	private synchronized ResponseEntry dequeue() {		
		return responseQueue.isEmpty() ? null : responseQueue.removeFirst();
	}
	
	/**
	 * helpers
	 */
	
	protected final void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}
	
	protected final void setMaxPending(int maxPending) {
		this.maxPending = maxPending;
	}
	
	/**
	 * Returns the smallest id that is in neither set. With pending {0,1,3} and acked {2}, the
	 * merge is {0..3} with no gap, so the result is 4. With pending {1} and acked {0,3}, the
	 * result is 2. Two empty sets give 0.
	 */
	private static int firstMissingId(TreeSet<Integer> pending, TreeSet<Integer> acked) {
		int id = 0;
		
		// merge two sets
		TreeSet<Integer> s = new TreeSet<Integer>(pending);
		s.addAll(acked);
		
		if (!s.isEmpty()) {
			for (int i = 0; i <= s.last(); i++)
				if(!s.contains(i)) {
					return i;
				}
			id = s.last() + 1;
		}
		return id;
	}
	
	/**
	 * upload blocking call
	 * @param requestId request id, also used as the file name
	 * @param requestToken upload token
	 * @param data file content
	 */
	protected final int upload (final String requestId, final String requestToken, final byte[] data) {
		// preparations
		final int numBlocks = (int) Math.ceil((float) data.length / blockSize);

		// parseResponse compares every reply's RequestId with this field and rejects a mismatch
		// with -5.
		this.requestId = requestId;
		boolean headerAcked = false;
		int retry = 0;
		// More than 20 parts allows 8 retries, otherwise 6. The count covers every FileException
		// caught during the whole call, not just consecutive ones.
		int maxRetry = numBlocks > 20 ? 8 : 6;
		
		// wait set
		TreeSet<Integer> pending = new TreeSet<Integer>();
		TreeSet<Integer> acked = new TreeSet<Integer>();
		
		final Thread currentThread = Thread.currentThread();
		
		// A fresh queue per call drops entries left from an earlier request. setWaiter makes the
		// read thread notify this caller.
		responseQueue = new LinkedList<ResponseEntry>();
		readThread.setWaiter(currentThread);
		
		// main loop
		while(true) {
			try {
				// handle the next queued response, if any
				ResponseEntry responseEntry = dequeue();
				if (responseEntry != null) {
					// A null packet marks a read error. Clearing pending lets firstMissingId pick
					// those unacknowledged parts again after the retry pause.
					if (responseEntry.packet == null) {
						pending.clear();
						throw responseEntry.error;
					}
					// Type 1 also covers a header ack whose Exists is set, so an already stored
					// file ends the upload with 0 before any part is sent.
					final TransferResult res = parseResponse(responseEntry.packet);												
					switch(res.type) {
					case 1:
						return 0;
					case 2:
						switch (res.detail) {
						case 1:
							reset();				// clean up state
							return 1;
						// 130 forces the header to be sent again and goes through the retry path
						// as a -2 failure.
						case 130:
							headerAcked = false;
							throw new FileException(-2);
						case 131:
							return 131;
						default:
							NetLog.error("unknown error %d %s", res, this.requestId);
							reset();
							return -1;
						}
					case 4:
						// Acks are kept in a set, so a repeated ack for the same part does not
						// raise acked.size() toward numBlocks.
						pending.remove(res.detail);
						acked.add(res.detail);
						
						// exit condition
						if (acked.size() == numBlocks) {
							// successful end case
							return 0;
						}
						break;
					case 5:
						headerAcked = true;
						break;
					default:
						NetLog.error("command=" + res.type);
						reset();
						return -1;
					}
				}

				// still alive? then start packet writes
				if (!headerAcked) {
					// send header and wait
					headerBuilder.Name = this.requestId;
					headerBuilder.RequestId = this.requestId;
					headerBuilder.Timeout = 1000;
					headerBuilder.Token = requestToken;
					// TotalBlock tells the server how many parts to expect, matching the exit
					// check on acked.size().
					headerBuilder.TotalBlock = numBlocks;
					headerBuilder.Thumb(false);
					headerBuilder.Type = "f";
					final Packet p = new Packet(3, headerBuilder.build().toByteArray());
					if (!sendPacket(p)) {
						throw new FileException(-2);
					}
					// The read thread notifies on this Thread object. hasResponse is checked under
					// the lock first, so an entry queued before the wait is taken instead of
					// missed.
					synchronized (currentThread) {
						try {
							// Woken by the read thread's notify on this Thread object once a
							// response or error has been queued; one queued before this point
							// (a notify no one waited for) is taken without waiting.
							if (!hasResponse()) currentThread.wait();
						} catch (InterruptedException ex) {
							NetLog.logException(ex);
							throw new FileException(-4);
						}
					}
					continue;
				} else {
					// check pending requests max
					if (pending.size() < maxPending) {
						// send part
						final int nextId = firstMissingId(pending, acked);
						// For example, with blockSize 10240 and 25000 bytes, nextId 2 copies
						// offsets 20480 to min(25000, 30720) = 25000, which is 4520 bytes.
						if (nextId < numBlocks) {
							final int startOffset = blockSize * nextId;
							final int endOffset = Math.min(data.length, startOffset + blockSize);
							final byte[] blk = new byte[endOffset - startOffset];
							System.arraycopy(data, startOffset, blk, 0, endOffset - startOffset);
							
							// insert into packet
							partBuilder.PartId = nextId;
							partBuilder.Content = okio.ByteString.of(blk);
							partBuilder.RequestId = this.requestId;
							final ImageUploadRequestPart part = partBuilder.build();
							final Packet p = new Packet(4, part.toByteArray());
							
							if (!sendPacket(p)) {
								throw new FileException(-2);
							}
							// A part enters pending only after its write succeeded, so a failed
							// send leaves it free to be chosen again.
							pending.add(nextId);
							continue;
						} else {
							// all sent out, check queue
							if (responseQueue.isEmpty()) {
								// no ACK, wait for responses
								synchronized (currentThread) {
									try {
										if (!hasResponse()) currentThread.wait();
									} catch (InterruptedException ex) {
										NetLog.logException(ex);
										throw new FileException(-4);
									}
								}
								continue;
							} else {
								continue;
							}
						}
					} else {
						// wait for acks
						synchronized (currentThread) {
							try {
								if (!hasResponse()) currentThread.wait();
							} catch (InterruptedException ex) {
								NetLog.logException(ex);
								throw new FileException(-4);
							}
						}
						continue;
					}
				}
			} catch (FileException fe) {
				// -5 (reply for another request) and -1 (unknown reply) give up at once with -1.
				// Any other code pauses 2 seconds and loops; once retries exceed maxRetry, the
				// exception's own code is returned.
				retry++;
				if (retry <= maxRetry) {
					switch (fe.code) {
					case -5:
					case -1:
						reset();
						return -1;
					default:
						// retry after a pause
						try {
							Thread.sleep(2000); 	// sleep 2 seconds
						} catch (InterruptedException ex) {
							NetLog.logException(ex);
							return -4;
						}
						break;
					}
					continue;
				}
				return fe.code;
			}
		}
	}	
	
    /***
     * synchronous download with the specified request id and token
     * @param requestId
     * @param requestToken
     * @return downloaded content
     * @throws FileException
     */
    protected final byte[] download(String requestId, String requestToken) throws FileException {
		// parseResponse and receiveContent match replies against this id.
		this.requestId = requestId;
		int retry = 0;
		
		while(true) {		
			try {
				ImageDownloadRequest.Builder builder = downloadBuilder;
				builder.Name = this.requestId;
				builder.RequestId = this.requestId;
				builder.Token = requestToken;
				builder.Thumb(false);				
				ImageDownloadRequest req = builder.build();

				final Packet t = new Packet(2, req.toByteArray());
				// Each attempt gets a new queue and re-registers the caller, so entries from a
				// failed attempt are not read as this attempt's reply.
				responseQueue = new LinkedList<ResponseEntry>();
				readThread.setWaiter(Thread.currentThread());
				if (!sendPacket(t)) {
					throw new FileException(-2);
				}
				return receiveContent();
			} catch (FileException fe) {
				NetLog.logException(fe);
				retry++;
				// Up to 3 retries. Codes -5, -1 and 1 reset and rethrow, 16 rethrows without
				// reset, and others pause 2 seconds and try again; a fourth failure rethrows.
				if (retry <= 3) {
					switch (fe.code) {
					case -5:
					case -1:
					case 1:
						reset();
						throw fe;
					case 16:
						throw fe;
					default:
						// retry after a pause
						try {
							Thread.sleep(2000); 	// sleep 2 seconds
						} catch (InterruptedException ex) {
							NetLog.logException(ex);
							throw new FileException(-4);
						}
						break;
					}
					continue;
				}
				throw fe;
			}
		}
	}

    /**
     * Connects first if needed. Returns false when connecting or writing fails, and the callers
     * turn that into FileException(-2).
     */
    private boolean sendPacket(Packet t) {
    	try {
			if (ensureConnected()) {
				connection.write(t.toBytes());
				return true;
			}
		} catch (WriteFailedException ex) {
			NetLog.logException(ex);
		}
    	return false;
    }
    
    /**
     * Synchronized on the client, so the read thread and a sending caller never run connect on the
     * same connection at once.
     */
    final synchronized boolean ensureConnected() {
		// reconnect if not connected
    	boolean connected = true;
    	if (!connection.isConnected()) {
        	try {
				connection.connect();
				connected = connection.isConnected();
			} catch (ConnectFailedException ex) {
				NetLog.logException(ex);
				connected = false;
			}
    	}
		return connected;
	}
	
    /**
     * Turns a reply packet into a TransferResult by command: 1 upload done, 2 server error with
     * its ErrorCode as detail, 4 part ack with the PartId, 5 header ack. A mismatched RequestId
     * gives -5, an unknown command -1, and a missing body or decode failure -7.
     */
    private TransferResult parseResponse(Packet t) throws FileException {
		try {
	    	if (t == null || t.getBody() == null) {
	    		throw new FileException(-7);
	    	}
	    	final int type = t.getCommand();
			final TransferResult res;
			switch(type) {
			case 1:
				ImageUploadResult upResult = wire.parseFrom(t.getBody(), ImageUploadResult.class);
				if (upResult.RequestId.equals(requestId)) {
					res = new TransferResult(type);
				} else {
					throw new FileException(-5);
				}
				break;
			case 2:
				FSGeneralError generalError = wire.parseFrom(t.getBody(), FSGeneralError.class);
				res = new TransferResult(type, generalError.ErrorCode);
				break;
			case 4:
				ImageUploadRequestPartAck partAck = wire.parseFrom(t.getBody(), ImageUploadRequestPartAck.class);
				if (partAck.RequestId.equals(requestId)) {
					res = new TransferResult(type, partAck.PartId);					
				} else {
					throw new FileException(-5);
				}
				break;
			case 5:
				ImageUploadRequestHeaderAck headerAck = wire.parseFrom(t.getBody(), ImageUploadRequestHeaderAck.class);
				if (headerAck.RequestId.equals(requestId)) {
					res = headerAck.Exists ? new TransferResult(1)
										   : new TransferResult(type);
				} else {
					throw new FileException(-5);
				}
				break;
			default:
				throw new FileException(-1);
			}
			return res;
		} catch (IOException e) {
			NetLog.logException(e);
			throw new FileException(-7);
		}	
	}

	/**
	 * Throws -2 without waiting if the connection is already down.
	 */
	private byte[] receiveContent() throws FileException {
		if (!connection.isConnected()) {
			throw new FileException(-2);
		}
		
		// wait here to get results
		final Thread currentThread = Thread.currentThread();
		ResponseEntry responseEntry;		
		// Loops because dequeue can still return null after a wake-up; it only proceeds once an
		// entry was actually taken.
		while( (responseEntry = dequeue()) == null) {
			synchronized (currentThread) {
				try {
					if (!hasResponse()) currentThread.wait();
				} catch (InterruptedException e) {
					NetLog.logException(e);
					throw new FileException(-4);
				}
			}
		}
		
		if (responseEntry.error != null) {
			throw responseEntry.error;
		}
		
		final Packet p = responseEntry.packet;
		// process the packet
		try {
			// Error codes 1 and 16 keep their value, so download can treat them separately. Every
			// other error code, and any command other than 2 or 3, becomes -1.
			switch (p.getCommand()) {
			case 2:
				FSGeneralError generalError = wire.parseFrom(p.getBody(), FSGeneralError.class);
				// translate
				switch (generalError.ErrorCode) {
				case 1:
					throw new FileException(1);
				case 16:
					throw new FileException(16);
				default:
					throw new FileException(-1);
				}
			case 3:
				ImageDownloadResult downloadResult = wire.parseFrom(p.getBody(), ImageDownloadResult.class);
				// response to this request?
				if (!downloadResult.RequestId.equals(requestId)) {
					throw new FileException(-5);
				}
				return downloadResult.Content.toByteArray();
			default:
				throw new FileException(-1);
			}
		} catch (IOException e) {
			NetLog.logException(e);
			throw new FileException(-7);
		}
	}

	/**
	 * Runs on the read thread; a new PacketReader wraps the connection's input stream on each
	 * call. A dropped connection gives -2, rejected work -6, and OutOfMemoryError -8; the -2 and
	 * -8 cases close the connection first.
	 */
	final Packet readPacket() throws FileException {
		final PacketReader r = new PacketReader(this.connection.getInputStream());
		try {
			return r.readPacket();
		} catch (ConnectionClosedException e) {
			NetLog.info("connection dropped");
			if (connection.isConnected()) {
				connection.close();
			}
    		throw new FileException(-2);
		} catch (RejectedExecutionException ex) {
			// the reader no longer accepts work
			throw new FileException(-6);
		} catch (OutOfMemoryError oe) {
			// out of memory is usually caused by packet length error,
			// suggesting a TCP error
			NetLog.error("out of memory when fetching packet, is TCP channel corrupted?");
			if (connection.isConnected()) {
				connection.close();
			}
    		throw new FileException(-8);
		}
	}	
}
