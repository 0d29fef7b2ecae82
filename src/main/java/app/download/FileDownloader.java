/*
 * Downloads a batch of files from a TCP server into download_file_path, resuming each one from the
 * length already on disk, and moves each finished file into rev_path. downloadFiles sends one
 * request header, reads a two-digit file count and answers "00". For each file it reads a 48-byte
 * header, replies with the local offset, reads the remaining bytes and an 8-byte trailer, then
 * acknowledges again. isPlainFileName checks each name the server sends before it becomes a path.
 */
package app.download;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import app.file.DateUtils2;
import app.file.FileUtil;
import app.file.Hex2;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class FileDownloader {
	
	private static final Log log = LogFactory.get();

	/**
	 * 从服务器端获取数据
	 * @param server_ip 服务器端IP地址
	 * @param server_port 服务器端口号
	 * @param rev_path 保存当前传完的文件的目录
	 * @param download_file_path 数据保存目录
	 * @param src_term_no 终端编号
	 * @param merch_no 商户编号
	 * @throws Exception 
	 */
	public static void downloadFiles(String server_ip, int server_port, String rev_path, String download_file_path, String src_term_no, String merch_no) throws Exception {
		Socket socket = new Socket();

		InetAddress address = InetAddress.getByName(server_ip);
		InetSocketAddress endPoint = new InetSocketAddress(address, server_port);
		
		InputStream in = null;
		OutputStream out = null;
		RandomAccessFile cvtFile = null;
		try {
			FileUtil.getInstance().createFolder(download_file_path);
			// The connect waits up to 5 seconds; after that, each read fails if no data arrives
			// within 10 seconds.
			socket.connect(endPoint, 5000);
			socket.setSoTimeout(10000);
			out = socket.getOutputStream();
			in = socket.getInputStream();
			
			log.info("Connect to contoso server successfully!");
			
			String headData = "0100" + Hex2.padRight("", 40);
			headData += Hex2.padLeft( "0", 8);
			headData += Hex2.padRight(src_term_no + merch_no, 16);
			headData += DateUtils2.formatNow("yyyyMMddHHmmss");
			headData += "0000";
			headData += "0000";
			headData += Hex2.padLeft("", 48);
			
			log.info("headData:" + headData);
			out.write(headData.getBytes("GBK"));
			
			// The server sends the file count as two ASCII digits, so one session announces at
			// most 99 files.
			byte[] file_head = StreamUtil.readFully(in ,2);
			long fileNum = Long.parseLong(new String(file_head));
			log.info("fileNum:" + fileNum);
			
			headData = "00";
			out.write(headData.getBytes("GBK"));
			
			for (int i = 0 ; i < fileNum; i++) {
				long begin_time = System.currentTimeMillis();
				file_head = StreamUtil.readFully(in , 48);
				String downloadFileHead = new String(file_head, "GBK");
				log.info("downloadFileHead:" + downloadFileHead);
				
				String fileName ;
				long fileLength;
				String begin_position ;
				int send_size;

				// The header holds the name in its first 40 characters, trimmed, and the total
				// length as 8 decimal digits.
				fileName = downloadFileHead.substring(0,40).trim();
				fileLength = Long.parseLong(downloadFileHead.substring(40, 48));
				// A rejected name throws and ends the whole session, not just this file.
				if (!isPlainFileName(fileName)) {
					throw new Exception("invalid file name:" + fileName);
				}
				File tmpFile = new File(download_file_path, fileName);
				if (tmpFile.exists() == false) {
					FileUtil.getInstance().createFile(download_file_path, fileName);
				} 
				// Bytes already on disk count as received, so a 1000-byte local file is reported
				// as offset 1000 and writing resumes there.
				long localLength = tmpFile.length();
				log.info("length in local:" + localLength);
				begin_position = "" + localLength;
				
				headData = Hex2.padLeft(begin_position, 8);
				out.write(headData.getBytes("GBK"));
				
				cvtFile = new RandomAccessFile(tmpFile, "rw");
				cvtFile.seek(localLength);
				long size = fileLength - localLength;
				
				// Reads in chunks of at most 1024 bytes: with fileLength 2500 and 1000 bytes
				// local, size 1500 gives reads of 1024 and then 476.
				while (size > 0) {
					if (size > 1024) {
						send_size = 1024;
					} else {
						send_size = (int) size;
					}
					byte[] recved = StreamUtil.readFully(in ,send_size);
					log.info("data to recved:" + new String(recved, "GBK"));
					cvtFile.write(recved);
					localLength += send_size;
					size -= send_size;
				}

				byte[] tailData = StreamUtil.readFully(in ,8);
				log.info("tailData:" + new String(tailData, "GBK"));
				headData = "00";
				out.write(headData.getBytes("GBK"));
				
				cvtFile.close();

				FileUtil.getInstance().createFolder(rev_path);
				// A file leaves download_file_path only after all of it has arrived, so a partial
				// file stays there and the next call resumes it.
				FileUtil.getInstance().moveFileRenamed(download_file_path, rev_path, fileName, fileName);
				log.debug("Recv " + fileName + " cost:" + (System.currentTimeMillis() - begin_time) + "");
			}
		} catch (Exception e) {
			// Errors are logged and not rethrown, so a caller sees a failed session return
			// normally.
			log.error("Error:", e);
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
			socket.close();
			if (cvtFile != null) {
				cvtFile.close();
			}
		}
	}
	
	public static void main(String []argc) throws Exception {
		// Host, port (default 8000) and both directories come from system properties, and the
		// terminal and merchant numbers are sent empty.
		downloadFiles(System.getProperty("download.host", ""), Integer.getInteger("download.port", 8000), System.getProperty("download.rev", ""), System.getProperty("download.dir", ""), "", "");
	}

	/**
	 * Accepts a bare name only, so "a/b.txt", "." and "..", or any name that File reduces to a
	 * different last part, returns false.
	 */
	private static boolean isPlainFileName(String fileName) {
		if (fileName.equals(".") || fileName.equals("..")) {
			return false;
		}
		if (fileName.indexOf('/') >= 0 || fileName.indexOf('\\') >= 0) {
			return false;
		}
		return new File(fileName).getName().equals(fileName);
	}

}
