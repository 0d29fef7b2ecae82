/*
 * Uploads a list of local files to a TCP server in PacketCodec frames, resuming each one at an
 * offset the server chooses, and returns a text record of the results. uploadFiles sends a login
 * packet and a file-count packet, and checks the reply to each. For every file it sends a request,
 * reads the resume position, streams 1024-byte blocks that are each acknowledged, and ends with a
 * marker packet. Sent files move to backFilePath, and some session-level failures move every
 * listed file to errFilePath.
 */
package app.upload;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import app.file.ByteArrays;
import app.file.FileUtil;
import app.file.Hex2;

import app.core.transfer.TextBuffer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileUploader {

	private static final Log log = LogFactory.get();

	/**
	 * Entry point that takes one file name, the host and the port (default 10011) from system
	 * properties and uses fixed directories.
	 */
	public static void main(String[] args) throws Exception {
		List<String> l = new ArrayList<String>();
		l.add(System.getProperty("upload.file", ""));
		try {
			String r = uploadFiles(System.getProperty("upload.host", ""), Integer.getInteger("upload.port", 10011), l, "E:\\XXXERROR\\upload", "E:\\XXXERROR\\back", "E:\\XXXERROR\\error", "", "HELLEO");
			log.info(r);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String uploadFiles(String server_ip, int server_port, List<String> fileNameList, String uploadFilePath, String backFilePath, String errFilePath,
			String src_term_no, String sis_pub_term_no) throws Exception {
		Socket socket = new Socket();

		InetAddress address = InetAddress.getByName(server_ip);
		InetSocketAddress endPoint = new InetSocketAddress(address, server_port);

		InputStream in = null;
		OutputStream out = null;
		StringBuffer err_msg = new StringBuffer("");
		RandomAccessFile f = null;
		try {
			socket.connect(endPoint, 5000);
			socket.setSoTimeout(20000);
			out = socket.getOutputStream();
			in = socket.getInputStream();
			String headData = "" + Hex2.padRight(sis_pub_term_no, 40);
			headData += Hex2.padRight(src_term_no, 11);
			headData += Hex2.fillString("", 0, "", 256);
			headData += Hex2.padLeft("", 16);
			out.write(PacketCodec.pactet_write_after_processing(headData.getBytes("GBK")));
			PacketCodec.checkResponse(PacketCodec.readPacket(in));// 响应
			// The count is sent before any file, so a file that fails later still counts toward
			// it.
			headData = "" + Hex2.padLeft("" + fileNameList.size(), 4) + "00";
			headData += Hex2.padLeft("", 16);
			out.write(PacketCodec.pactet_write_after_processing(headData.getBytes("GBK")));
			PacketCodec.checkResponse(PacketCodec.readPacket(in));// 响应
			Iterator<String> it = fileNameList.iterator();

			while (it.hasNext()) {// 请求单个文件上传
				String fileName = it.next();
				try {
					Long begin_time = System.currentTimeMillis();
					File fileinfo = new File(uploadFilePath, fileName);
					Long fileLength = fileinfo.length();
					// A missing file also reports length 0, so empty and absent files are both
					// refused here and only this file is skipped.
					if (fileLength == 0) {
						throw new Exception(fileinfo.getName() + "file not exsists");
					}
					log.info("file to send:" + fileName + "     file length:" + fileLength);
					f = new RandomAccessFile(fileinfo, "r");
					// 请求文件上传
					headData = "";
					headData += Hex2.padRight(fileinfo.getName(), 50);
					headData += Hex2.padRight("", 256);
					headData += Hex2.padLeft("" + fileLength, 10);
					headData += Hex2.fillString("", 0, "", 256);
					headData += Hex2.padLeft("", 16);
					out.write(PacketCodec.pactet_write_after_processing(headData.getBytes("GBK")));
					byte[] response = PacketCodec.readPacket(in);
					if (response != null) {
						// The reply carries the resume offset as 10 characters starting at byte
						// 20, which are trimmed and parsed as a decimal number.
						Long filepos = Long.parseLong((new String(response, 20, 10, "GBK")).trim());
						f.seek(filepos);
						log.info("length to send:" + (fileLength.longValue() - filepos.longValue()));
						byte[] data = new byte[1024];
						int b_read = f.read(data, 0, 1024);
						while (b_read != -1) {// 进行文件数据发送
							filepos += b_read;
							// The leading flag is 1 only on the block that reaches fileLength, so
							// a 2048-byte file sent from offset 0 goes out as flag 0 and then flag
							// 1.
							headData = "" + (filepos.equals(fileLength) ? 1 : 0);
							byte[] block = ByteArrays.concat(ByteArrays.concat(headData.getBytes("GBK"), ByteArrays.copyRange(data, 0, b_read)),
									Hex2.padLeft("", 16).getBytes("GBK"));
							byte[] head = PacketCodec.pactet_write_after_processing(block);
							log.info(new String(head, "GBK"));
							out.write(head);
							// Each block waits for its own reply before the next read, so no more
							// than one block is ever in flight.
							PacketCodec.checkResponse(PacketCodec.readPacket(in));// 获取服务端反馈信息
							b_read = f.read(data, 0, 1024);
						}

						headData = "014007**TEOF**";
						headData += Hex2.padLeft("", 16);
						byte[] head = PacketCodec.pactet_write_after_processing(headData.getBytes("GBK"));
						log.info(headData);
						out.write(head);
						PacketCodec.checkResponse(PacketCodec.readPacket(in));// 获取服务端反馈信息

						// 关闭当前文件
						f.close();

						// 本地移动当前已处理完的文件
						FileUtil.getInstance().createFolder(backFilePath);
						FileUtil.getInstance().moveFileRenamed(uploadFilePath, backFilePath, fileName, fileName);
						// Completed files are recorded with their elapsed time, and failed files
						// by name alone.
						err_msg = TextBuffer.append(err_msg, fileName + "上传完成，耗时" + (System.currentTimeMillis() - begin_time) + "");
						log.info("time:" + (System.currentTimeMillis() - begin_time) + "");
					} else {
						throw new Exception("4005 exception");
					}
				} catch (Exception e) {
					// A failure here is logged, the name is recorded and the file is closed; the
					// loop then goes on to the next file over the same connection.
					log.error("Error:", e);
					err_msg = TextBuffer.append(err_msg, fileName + "");
					if (f != null) {
						f.close();
					}
				}
			}
		} catch (Exception e) {
			log.error("Error:", e);
			// A refused or timed-out connection only records the endpoint, while any other session
			// error moves every listed name from uploadFilePath into errFilePath.
			if (e.getMessage().startsWith("Connection refused") || e.getMessage().equals("connect timed out")) {
				err_msg = TextBuffer.append(err_msg, "" + server_ip + "" + server_port + "");
			} else {
				if (f != null) {
					f.close();
				}
				for (String fileName : fileNameList) {
					FileUtil.getInstance().createFolder(errFilePath);
					FileUtil.getInstance().moveFileRenamed(uploadFilePath, errFilePath, fileName, fileName);
				}
			}
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
			socket.close();
			if (f != null) {
				f.close();
			}
		}
		// Transfer failures are reported through this text instead of as an exception.
		return err_msg.toString();
	}
}
