package org.sydalin.smutil;

/**
 * java版本
 */
public class SmUtil {

    static {
        // The native library must load before any native method runs; if it is missing, class
        // initialization fails and SmUtil cannot be used.
        System.loadLibrary("smutil");
    }

    /**
     * 是否打印详细信息
     */
    private boolean isShowLog = true;

    /**
     * @param key  私钥
     * @param seed 种子
     * @return 二维码内容
     */
    public String generateQrCodeContent(byte[] key, byte[] seed) {
        // Bad input yields null rather than an exception, so callers must check for null.
        if (null == key || key.length == 0) {
            showLog("key is null");
            return null;
        }

        if (null == seed || seed.length == 0) {
            showLog("seed is null");
            System.out.println("SmUtil:generateQrCodeContent:seed is null");
            return null;
        }

        // Any failure in the native calls is logged and turns into a null return.
        try {
            //私钥解密
            byte[] finalKey = sm4Dec(key, key.length);

            //种子码
            byte[] finalSeed = seed;

            //当前unix时间戳-秒
            long currentTime = System.currentTimeMillis() / 1000;
            int seedLength = finalSeed.length;
            long uom = 255;

            // Layout is the seed followed by a 4-byte big-endian timestamp holding the low 32 bits
            // of the seconds. For example, an 8-byte seed gives 12 bytes, and time 0x12345678
            // appends 12 34 56 78.
            byte[] bt = new byte[seedLength + 4];

            //前部分
            System.arraycopy(finalSeed, 0, bt, 0, finalSeed.length - 1 + 1);

            //时间戳
            bt[seedLength] = (byte) ((currentTime >> 24) & uom);
            bt[seedLength + 1] = (byte) ((currentTime >> 16) & uom);
            bt[seedLength + 2] = (byte) ((currentTime >> 8) & uom);
            bt[seedLength + 3] = (byte) (currentTime & uom);

            //核心方法
            byte[] finalResult = sm2Sign(bt, bt.length, finalKey, finalKey.length);

            //使用finalResult和bt进行混合
            byte[] qrcodeByteArray = new byte[bt.length + finalResult.length + 1];
            //先组成seed+时间戳
            System.arraycopy(bt, 0, qrcodeByteArray, 0, bt.length);
            //再加一个字节的21
            qrcodeByteArray[bt.length] = 21;
            //签名结果接在21之后
            for (int i = finalResult.length - 1; i >= 0; i--) {
                // Each byte goes to its own index, so the loop direction does not matter. The
                // result is bt, then 21, then the signature. ISO-8859-1 maps every byte to one
                // char, so the string converts back to the same bytes.
                qrcodeByteArray[bt.length + i + 1] = finalResult[i];
            }

            //显示结果
            showByteContent(qrcodeByteArray);

            //将qrcodeByteArray转换为String
            return new String(qrcodeByteArray, "ISO-8859-1");
        } catch (Exception e) {
            showLog(e.getMessage());
        }
        return null;
    }


    /**
     * Same layout as generateQrCodeContent, but the key goes to sm2Sign as given, without sm4Dec.
     */
    public String generateQrCodeContentCD(byte[] key, byte[] seed) {
        if (null == key || key.length == 0) {
            showLog("key is null");
            return null;
        }

        if (null == seed || seed.length == 0) {
            showLog("seed is null");
            System.out.println("SmUtil:generateQrCodeContent:seed is null");
            return null;
        }

        try {
            //种子码
            byte[] finalSeed = seed;

            //当前unix时间戳-秒
            long currentTime = System.currentTimeMillis() / 1000;
            int seedLength = finalSeed.length;
            long uom = 255;

            byte[] bt = new byte[seedLength + 4];

            //前部分
            System.arraycopy(finalSeed, 0, bt, 0, finalSeed.length - 1 + 1);

            //时间戳
            bt[seedLength] = (byte) ((currentTime >> 24) & uom);
            bt[seedLength + 1] = (byte) ((currentTime >> 16) & uom);
            bt[seedLength + 2] = (byte) ((currentTime >> 8) & uom);
            bt[seedLength + 3] = (byte) (currentTime & uom);

            //核心方法
            byte[] finalResult = sm2Sign(bt, bt.length, key, key.length);

            byte[] qrcodeByteArray = new byte[bt.length + finalResult.length + 1];
            //先组成seed+时间戳
            System.arraycopy(bt, 0, qrcodeByteArray, 0, bt.length);
            //再加一个字节的21
            qrcodeByteArray[bt.length] = 21;
            //签名结果接在21之后
            for (int i = finalResult.length - 1; i >= 0; i--) {
                qrcodeByteArray[bt.length + i + 1] = finalResult[i];
            }

            //显示结果
            showByteContent(qrcodeByteArray);
            //将qrcodeByteArray转换为String
            return new String(qrcodeByteArray, "ISO-8859-1");
        } catch (Exception e) {
            showLog(e.getMessage());
        }
        return null;
    }


    /**
     * 输出二进制数组内容
     */
    private void showByteContent(byte[] targetArray) {
        // Only this byte dump follows showLog()/closeLog(); the other messages print regardless.
        if (isShowLog) {
            StringBuilder sb = new StringBuilder();
            for (byte b : targetArray) {
                // Bytes are appended as signed decimals with no separator.
                sb.append(b);
            }
            showLog("byte result" + ":" + sb);
        }
    }

    public void showLog() {
        isShowLog = true;
    }

    public void closeLog() {
        isShowLog = false;
    }


    /**
     * @description 打印日志
     */
    private void showLog(String log) {
        System.out.println("SmUtil:generateQrCodeContent" + ":" + log);
    }

    /**
     * @param key    密钥
     * @param keylen 密钥长度
     * @description 解密密钥
     */
    private native byte[] sm4Dec(byte[] key, int keylen);


    /**
     * @param sessionkey session密钥
     * @param keylen     密钥长度
     * @param seed       种子码
     * @param size       种子码长度
     */
    private native byte[] sm2Sign(byte[] seed, int size, byte[] sessionkey, int keylen);
}
