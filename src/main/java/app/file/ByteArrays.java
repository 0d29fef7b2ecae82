/*
 * Byte-array helpers: concat joins two arrays into a new one and copyRange slices a half-open
 * range, both by plain element loops. Two private helpers move chars into GBK bytes and UTF-8
 * bytes into chars through NIO buffers. printSample chains them: it encodes a string as GBK,
 * slices it with copyRange and logs the slice decoded as GBK.
 */
package app.file;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class ByteArrays {
	private static final Log logger = LogFactory.get();
	/**
	 * 拼接字节数组
	 *
	 * @param a array1
	 * @param b array2
	 * @return new arrays
	 */
	public static byte[] concat(byte[] a, byte[] b) throws Exception {
		// Result length is a.length + b.length; a fills indices 0 to size1-1 and b follows, so
		// lengths 3 and 2 give 5 bytes with b at indices 3 and 4.
		int size1 = a.length;
		int size2 = b.length;
		int size = size1 + size2;

		byte ret[] = new byte[size];
		for (int i = 0; i < size1; i++) {
			ret[i] = a[i];
		}
		for (int i = 0; i < size2; i++) {
			ret[size1 + i] = b[i];
		}
		return ret;
	}
	private byte[] encodeGbk(char[] chars){
        Charset cs = Charset.forName("GBK");
        
        CharBuffer cb=CharBuffer.allocate(chars.length);
         
        cb.put(chars);
        // flip switches the buffer from writing to reading so the encoder sees the chars just put.
        cb.flip();
        ByteBuffer bb = cs.encode(cb);
        return bb.array();
	}

	
	private char[] decodeUtf8(byte[] bytes){
		Charset cs = Charset.forName ("UTF-8");

		ByteBuffer bb= ByteBuffer.allocate(bytes.length);

		bb.put(bytes);
		bb.flip();
		CharBuffer cb = cs.decode(bb);
		return cb.array(); 
	}   
	

	public static void printSample(String [] args)throws Exception {
		byte [] a ="你就是谁呢，我去你妹...".getBytes("GBK");
		byte [] b = copyRange(a, 2, 23);
		logger.info(new String(b,"GBK"));
	}
	
	/**
	 * 返回数组指定范围的拷贝数据
	 *
	 * @param input  字节数据
	 * @param from   起始
	 * @param offset 结束
	 * @return return 截取的数据片段
	 */
	public static byte[] copyRange(byte[] input, int from, int offset) throws Exception {
		// The range is from inclusive to offset exclusive and equal bounds are rejected, so at
		// least one byte is copied; from 2 and offset 23 copy input[2] through input[22], 21
		// bytes.
		if (!(from < offset)) {
			throw new Exception("from can not larger than  or eaqual to offset");
		}
		byte[] output = new byte[offset - from];
		for (int i = 0; i < output.length; i++) {
			output[i] = input[from + i];
		}
		return output;
	}
	
 	
	
}
