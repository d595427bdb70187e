package com.renvemex.network.file.transfer;

import com.renvemex.network.file.callback.UploadFileCallback;
import com.renvemex.network.log.NetLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Uploads and downloads files on the file servers ("host:port"). Each transfer borrows a
 * FileTransferClient connected to its host and gives it back after a success; up to maxQueue
 * idle clients are kept per host. The asynchronous calls run on a pool of maxThreads threads. The
 * user id is the transfer token.
 */
public class FileClient {
	private final ThreadPoolExecutor executor;
	private final Map<String, LinkedList<FileTransferClient>> idle = new HashMap<String, LinkedList<FileTransferClient>>();
	private int maxQueue;

	public FileClient(int maxQueue, int maxThreads) {
		this.maxQueue = maxQueue;
		executor = new ThreadPoolExecutor(maxThreads, maxThreads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		executor.allowCoreThreadTimeOut(true);
	}

	public synchronized void setConcurrency(int maxQueue, int maxThreads) {
		this.maxQueue = maxQueue;
		if (maxThreads > executor.getMaximumPoolSize()) {
			executor.setMaximumPoolSize(maxThreads);
			executor.setCorePoolSize(maxThreads);
		} else {
			executor.setCorePoolSize(maxThreads);
			executor.setMaximumPoolSize(maxThreads);
		}
	}

	/** Blocks until the upload ends; 0 is success, anything else a FileException code. */
	public int upload(String host, String key, byte[] data, String userId, int type) {
		FileTransferClient client = borrow(host);
		int result = client.upload(key, userId, data);
		giveBack(host, client, result == 0);
		return result;
	}

	public void upload(final String host, final String key, final byte[] data, final String userId, final UploadFileCallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				deliver(callback, data.length, upload(host, key, data, userId, 0));
			}
		});
	}

	public void uploadFile(final String host, final String key, final String path, final String userId, final UploadFileCallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				byte[] data;
				try {
					data = readFile(path);
				} catch (IOException e) {
					NetLog.logException(e);
					callback.onUploadError(-161);
					return;
				}
				deliver(callback, data.length, upload(host, key, data, userId, 0));
			}
		});
	}

	/** Blocks until the file is downloaded. */
	public byte[] download(String host, String key, String userId, int type) throws FileException {
		FileTransferClient client = borrow(host);
		boolean ok = false;
		try {
			byte[] data = client.download(key, userId);
			ok = true;
			return data;
		} finally {
			giveBack(host, client, ok);
		}
	}

	public void download(final String host, final String key, final String userId, final FileCallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				byte[] data;
				try {
					data = download(host, key, userId, 0);
				} catch (FileException e) {
					callback.onDownloadFail(e.code);
					return;
				}
				callback.onDownloadComplete(data);
			}
		});
	}

	private static void deliver(UploadFileCallback callback, int size, int result) {
		if (result == 0) {
			callback.onUploadProgress(size, size);
			callback.onUploadFinish(size);
		} else {
			callback.onUploadError(result);
		}
	}

	private static byte[] readFile(String path) throws IOException {
		File file = new File(path);
		byte[] data = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int off = 0;
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					throw new IOException("file shorter than expected: " + path);
				}
				off += n;
			}
		} finally {
			in.close();
		}
		return data;
	}

	private synchronized FileTransferClient borrow(String host) {
		LinkedList<FileTransferClient> clients = idle.get(host);
		if (clients != null && !clients.isEmpty()) {
			return clients.removeFirst();
		}
		int colon = host.lastIndexOf(':');
		String name = colon < 0 ? host : host.substring(0, colon);
		int port = colon < 0 ? 80 : Integer.parseInt(host.substring(colon + 1));
		FileTransferClient client = new FileTransferClient(name, port, false);
		// its read thread reads back to back only in this mode
		client.setCancelled(true);
		return client;
	}

	/** A client whose transfer failed may have stopped its read thread, so it is closed. */
	private synchronized void giveBack(String host, FileTransferClient client, boolean reusable) {
		LinkedList<FileTransferClient> clients = idle.get(host);
		if (clients == null) {
			clients = new LinkedList<FileTransferClient>();
			idle.put(host, clients);
		}
		if (reusable && clients.size() < maxQueue) {
			clients.addFirst(client);
		} else {
			client.reset();
		}
	}
}
