/*
 * Provides file-system helpers on top of java.io: appending text or bytes, whole-file copies and
 * moves, directory creation and recursive deletion, directory scans that return names, and reads
 * of a byte range as hex. Most instance methods that write first call createFile, which calls
 * createFolder, so a missing target directory is created before the write. Copies load the whole
 * file into one byte array sized from a length value cast to int, so file size is bounded by the
 * int range and by heap space. Most failures are logged and swallowed; readFileRangeHex,
 * writeBytesToFile and moveFileRenamed let exceptions reach the caller.
 */
package app.file;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

/**
 * 文件操作
 *
 */
public class FileUtil {

   
    private static final Log LOGGER = LogFactory.get();

  
    /**
     * Shared instance, created eagerly when the class loads; the class holds no per-instance
     * state, so every caller of getInstance works with the same object.
     */
    private static FileUtil instance = new FileUtil();

    
    /**
     * Synchronized, so concurrent first calls cannot create two instances if the field is ever
     * null.
     */
    public static synchronized FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * Logs the results of String.matches, which must match the whole string. Inside the square
     * brackets each character is a member of one character class, so only the final character of
     * the input is checked against that set. For example, "FH1234567C" ends in 'C', which is
     * outside the set, so it matches, while "FH1234L2" ends in '2', which is in the set, so it
     * does not. It then appends three bytes to testdir/bbb.
     */
    public static void runSelfTest(String[] args) throws Exception {
        LOGGER.info("" + "FH1234L2".matches("FH.*.L2"));
        LOGGER.info("" + ("FH1234L".matches("FH*L2")));
        LOGGER.info("" + ("FH1234L2".matches("FH.*.[^((?!L2).)*$]")));
        LOGGER.info("" + ("FH1234567C".matches("FH.*.[^((?!L2).)*$]")));
        LOGGER.info("" + ("FH1234.tmp".matches("FH.*.[^((?!tmp).)*$]")));
        LOGGER.info("" + ("FH1234A".matches("FH.*.[^((?!tmp).)*$]")));
        LOGGER.info("" + ("DD1234".matches("FH.*.[^((?!tmp).)*$]")));
        FileUtil.getInstance().appendBytesToFile(Hex2.hexToBytes("112233"), "testdir", "bbb");
    }

    /**
     * Returns the bytes in the half-open range [from, to) as upper-case hex. For example, from=4
     * and to=6 gives a 2-byte buffer and four hex digits. If to equals from, the buffer is empty.
     * If to is less than from, allocating the buffer throws. Any exception is logged and rethrown.
     */
    public static String readFileRangeHex(String sdir, String fname, int from, int to) throws Exception {
        File file = new File(sdir + File.separator + fname);
        BufferedInputStream in;
        byte[] x = new byte[to-from];
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            in.skip(from);
            in.read(x, 0, to-from);
            in.close();
            return Hex2.bytesToHex(x).toUpperCase();
        } catch (Exception e) {
            LOGGER.error("Error:", e);
            throw e;
        }
    }

    /**
     * Appends line plus "\n", encoded with the named charset, creating the directory and the file
     * first when needed. An unknown charset name raises UnsupportedEncodingException, which is an
     * IOException, so the inner catch logs it and nothing is written.
     */
    public void appendLine(String line, String sdir, String fname, String encoding) {

        String target = sdir + File.separator + fname;

        try {

            File ftarget = new File(target);
            if (!ftarget.exists()) {
                createFile(sdir, fname);
            }

            RandomAccessFile output = new RandomAccessFile(sdir + File.separator + fname, "rw");

            try {
                // Seeking to the current length makes the write an append; without the seek, "rw"
                // mode would overwrite from offset 0.
                output.seek(output.length());
                output.write((line + "\n").getBytes(encoding));
                output.close();
            } catch (IOException ioe) {
                LOGGER.error("Error:", ioe);
            } finally {
                try {
                    output.close();
                } catch (IOException ioe) {
                    LOGGER.error("Error:", ioe);
                }
            }

        } catch (Exception e) {
            LOGGER.error("Error:", e);
        }
    }

    /**
     * Reads filesize bytes from path2/tmpName2 and appends them to dest/fname2. Returns 0 on
     * success and 99 on any exception, so callers must check the code rather than catch.
     */
    public int appendFileHead(String dest, String path2, String fname2, String tmpName2, long filesize) throws Exception {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        int total = (int) filesize;
        byte[] bytes = new byte[total];
        try {
            inputStream = new FileInputStream(path2 + File.separator + tmpName2);
            inputStream.read(bytes, 0, total);
            // Opening with append=true keeps the destination's existing content, and the new bytes
            // go after it.
            outputStream = new FileOutputStream(dest + File.separator + fname2, true);
            outputStream.write(bytes, 0, total);
            outputStream.flush();
            return 0;
        } catch (Exception e) {
            LOGGER.error("Error:", e);
            return 99;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LOGGER.error("Error:", e);
            }
        }
    }

    /**
     * 拷贝文件
     * 
     * @param ins 输入流
     * @param filesize 文件大小
     * @param desPath 目标地址
     * @param desName 目标文件名
     */
    public void copyStreamToFile(FileInputStream ins, long filesize, String desPath, String desName) {
        // The caller owns ins; this method reads filesize bytes from it and leaves it open.
        FileOutputStream outputStream = null;

        // 文件较大，会出现堆空间内存溢出
        File file = new File(desPath, desName);
        // Deleting and then recreating the target means that append mode below writes into an
        // empty file, so the result holds only the copied bytes.
        if (file.exists()) {
            file.delete();
        }
        createFile(desPath, desName);
        int tmp = (int) filesize;
        byte[] bytes = new byte[tmp];
        try {
            ins.read(bytes, 0, tmp);
            // The path is built with "/" rather than File.separator, unlike the other methods
            // here.
            outputStream = new FileOutputStream(desPath + "/" + desName, true);
            outputStream.write(bytes, 0, tmp);
            outputStream.flush();
            LOGGER.info("copy file " + desName + "success");
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.info("copy file " + desName + " fail");
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e1) {
                LOGGER.error("Error:", e1);
            }
        }
    }

    /**
     * source dir-> target dir
     * 
     * @Deprecated 大文件不能采用
     * @param sdir source dir
     * @param tdir target dir
     * @param fname target file name
     */
    @Deprecated
    public void copyFile(String sdir, String tdir, String fname) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        // The size comes from getFileLength, which returns 0 for a missing source. In that case
        // the target is still created empty, and opening the source then throws inside the try,
        // which logs the failure.
        long filesize = getFileLength(sdir, fname);

        File file = new File(tdir, fname);
        if (file.exists()) {
            file.delete();
        }
        // createFile also creates tdir when it is absent, so the copy can target a new directory.
        createFile(tdir, fname);
        int tmp = (int) filesize;
        byte[] bytes = new byte[tmp];

        try {
            fis = new FileInputStream(sdir + File.separator + fname);
            fis.read(bytes, 0, tmp);
            fos = new FileOutputStream(tdir + File.separator + fname, true);
            fos.write(bytes, 0, tmp);
            fos.flush();
            LOGGER.info("copy file " + fname + " from " + sdir + " to " + tdir + " success");
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.info("copy file " + fname + " from " + sdir + " to " + tdir + "fail");
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e1) {
                LOGGER.error("Error:", e1);
            }
        }
    }

   
    /**
     * Same as copyFile, except that the copy is written under a different name, tfname, in tdir.
     */
    public void copyFileRenamed(String sdir, String tdir, String sfname, String tfname) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        // A missing sfname gives length 0; the empty target is still created before the read
        // fails.
        long filesize = getFileLength(sdir, sfname);

        File file = new File(tdir, tfname);
        if (file.exists()) {
            file.delete();
        }
        createFile(tdir, tfname);
        int tmp = (int) filesize;
        byte[] bytes = new byte[tmp];

        try {
            fis = new FileInputStream(sdir + File.separator + sfname);
            fis.read(bytes, 0, tmp);
            fos = new FileOutputStream(tdir + File.separator + tfname, true);
            fos.write(bytes, 0, tmp);
            fos.flush();
            LOGGER.info("copy file " + sfname + " from " + sdir + " to " + tfname + " in " + tdir + " success");
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.info("copy file " + sfname + " from " + sdir + " to " + tfname + " in " + tdir + "fail");
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e1) {
                LOGGER.error("Error:", e1);
            }
        }
    }

    /**
     * create a directory, return true on success or if it already exists; return false if it cannot be created
     * 
     * @param dir folder
     * @return boolean
     */
    public boolean createFolder(String dir) {
        // Any existing path counts as success, whether it is a directory or a regular file.
        File dir1 = new File(dir);
        if (dir1.exists()) {
            LOGGER.info("folder " + dir + " no need to be created,target folder is exsits!");
            return true;
        } else {
            // dir1 has already been built from the original string, so the separator added here
            // changes only the logged text.
            if (!dir.endsWith(File.separator)) {
                dir = dir + File.separator;
            }
            // mkdirs creates every missing parent directory too. It returns false if nothing was
            // created, for example on a permission problem.
            boolean flag = dir1.mkdirs();
            if (flag) {
                LOGGER.info("create folder " + dir + " success!");
                return true;
            } else {
                LOGGER.info("create folder " + dir + " fail!");
                return false;
            }
        }
    }

    /**
     * Creates an empty file at dir/filename. It returns true if the file was created or already
     * exists, and false if filename ends with the separator or creation fails.
     */
    public boolean createFile(String dir, String filename) {
        // A failed folder creation is only logged; the code goes on, and createNewFile then fails
        // or throws, giving false.
        if (!createFolder(dir)) {
            LOGGER.info("create folder" + dir + " fail!");
        }

        File file = new File(dir + File.separator + filename);
        if (file.exists()) {
            LOGGER.info(filename + " target file is exsits,no need to create file!");
            return true;
        }
        if (filename.endsWith(File.separator)) {
            LOGGER.info("create single file " + filename + " fail,target can not be a folder!");
            return false;
        }
        try {
            // createNewFile returns false when something already exists at the path, for example
            // if it appeared after the exists check.
            if (file.createNewFile()) {
                LOGGER.info("create single file " + filename + " success!");
                return true;
            } else {
                LOGGER.info("create single file " + filename + " fail!");
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            LOGGER.info("create single file " + filename + " fail!");
            return false;
        }

    }

    /**
     * delete a directory and its contents，if target dir is not existed,return false
     * 
     * @param dir target directory
     * @return flag,true is ok,false is not ok
     */
    public boolean deleteDirectory(String dir) {
        // Recursively deletes dir. Regular files are deleted without checking the result, so flag
        // stays true for them. A failed subdirectory deletion sets flag to false and stops the
        // loop. A file that could not be deleted leaves the directory non-empty, so the final
        // delete returns false.
        boolean flag = true;
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        // A missing path or a regular file returns false before anything is deleted.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                File myDelFile = new File(files[i].getAbsolutePath());
                myDelFile.delete();
                if (!flag) {
                    break;
                }
            } else {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前空目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * delete file if it exists; failures are logged, no Exception is thrown
     * 
     * @param dir dir
     * @param fileName filename
     */
    public void deleteFile(String dir, String fileName) {
        // The result of delete is not checked, so the success message is logged whenever the file
        // existed.
        try {
            File tmp = new File(dir, fileName);
            // file exists
            if (tmp.exists()) {
                tmp.delete();
                LOGGER.info("delete file " + dir + File.separator + fileName + " success");
            }
        } catch (Exception e) {
            LOGGER.info("delete file " + dir + File.separator + fileName + " fail");

        }
    }

    /** limit number of files moved */
    public List<String> moveFilesLimited(String sdir, String tdir, int unit) {
        // Moves regular files from sdir to tdir until unit moves have been attempted, and returns
        // their names. For example, unit=3 stops after the third file. If unit is 0 or negative,
        // the count never hits 0 exactly, so every file is moved. The order follows File.list,
        // which is not sorted.
        List<String> fileList = new ArrayList<String>();
        String dirname = sdir;
        File dir = new File(dirname);
        String[] list = dir.list();
        for (String fname : list) {

            // 实例化文件类
            String target = dirname + File.separator + fname;
            File ftarget = new File(target);

            // 判断文件是否存在
            if (ftarget.exists()) {
                // 判断是否是文件
                if (ftarget.isFile()) {
                    // The name is recorded before the move, and moveFile swallows its failures, so
                    // the list can include files that were not moved.
                    fileList.add(fname);
                    // moveFile replaces any file of the same name already in tdir.
                    this.moveFile(sdir, tdir, fname);
                    unit--;
                    if (unit == 0) {
                        break;
                    }
                }
            }
        }
        return fileList;
    }

    /** list all files */
    public ArrayList<String> listFileNames(File initialFile) {
        // Collects the names of the non-directory entries directly inside initialFile;
        // subdirectories are not entered.
        ArrayList<String> fileNames = new ArrayList<String>();

        LOGGER.info("start scanning folder " + initialFile.getPath() + "...");
        String filePath;
        String fileName;
        for (final File fileEntry : initialFile.listFiles()) {
            if (!fileEntry.isDirectory()) {
                fileName = fileEntry.getName();
                fileNames.add(fileName);
                filePath = fileEntry.getPath();
                LOGGER.info("find filepath:" + filePath);
                LOGGER.info("filename:" + fileName);
            }
        }
        LOGGER.info("folder " + initialFile.getPath() + " scan finish!");
        return fileNames;
    }

    /**
     * Counts only the direct subdirectories of initialFile; the closing log line calls them files.
     */
    public int countSubdirectories(File initialFile) {
        LOGGER.info("start scanning " + initialFile.getPath() + "...");
        int cnt = 0;
        for (final File fileEntry : initialFile.listFiles()) {
            if (fileEntry.isDirectory()) {
                cnt++;
            }
        }
        LOGGER.info("folder " + initialFile.getPath() + " scan finish!scan " + cnt + " files!");
        return cnt;
    }

    
    /**
     * Like listFileNames, but it stops after 10 names. The limit is checked after each entry, so
     * later entries are not listed.
     */
    public ArrayList<String> listFirstTenFileNames(File initialFile) {
        ArrayList<String> fileNames = new ArrayList<String>();

        LOGGER.info("start scanning folder " + initialFile.getPath() + "...");
        String filePath;
        String fileName;
        int cnt = 0;
        for (final File fileEntry : initialFile.listFiles()) {
            if (!fileEntry.isDirectory()) {
                fileName = fileEntry.getName();
                fileNames.add(fileName);
                filePath = fileEntry.getPath();
                LOGGER.info("find filepath:" + filePath);
                LOGGER.info("filename:" + fileName);
                cnt++;
            }
            if (cnt == 10) {
                break;
            }
        }
        LOGGER.info("folder " + initialFile.getPath() + " scan finish!");
        return fileNames;
    }

    /**
     * Keeps non-directory names that fully match the regular expression pattern, up to 10 matches.
     * Non-matching names are logged and do not count toward the limit. An invalid pattern throws
     * PatternSyntaxException on the first file.
     */
    public ArrayList<String> listFileNamesMatching(File initialFile, String pattern) {
        ArrayList<String> fileNames = new ArrayList<String>();

        LOGGER.info("start scanning folder " + initialFile.getPath() + "...");
        String filePath;
        String fileName;
        int cnt = 0;
        for (final File fileEntry : initialFile.listFiles()) {
            if (!fileEntry.isDirectory()) {
                fileName = fileEntry.getName();
                if (fileName.matches(pattern)) {
                    fileNames.add(fileName);
                    filePath = fileEntry.getPath();
                    LOGGER.info("find filepath:" + filePath);
                    LOGGER.info("filename:" + fileName);
                    cnt++;
                } else {
                    LOGGER.info("file:" + fileName + " can not match regex:" + pattern);
                }


            }
            if (cnt == 10) {
                break;
            }
        }
        LOGGER.info("folder " + initialFile.getPath() + " scan finish!");
        return fileNames;
    }


   

    /**
     * Looks for a file whose second-to-last character equals centerCode and returns the first such
     * name. The loop breaks as soon as one matches.
     */
    public String findFileBySuffix(File initialFile, String centerCode) {
        LOGGER.info("start scanning folder " + initialFile.getPath() + "...");
        String filePath;
        String fileName = "";
        String tmp;
        int cnt = 0;
        for (final File fileEntry : initialFile.listFiles()) {
            if (!fileEntry.isDirectory()) {
                fileName = fileEntry.getName();
                if (fileName.length() >= 2) {
                    // substring(length-2, length-1) takes exactly one character. For example,
                    // "DATA5Z" has length 6, so substring(4,5) gives "5", which equals centerCode
                    // "5".
                    tmp = fileName.substring(fileName.length() - 2, fileName.length() - 1);
                    if (tmp.equals(centerCode)) {
                        filePath = fileEntry.getPath();
                        LOGGER.info("find filepath:" + filePath);
                        LOGGER.info("filename:" + fileName);
                        cnt++;
                    } else {
                        // Clearing the name on a mismatch keeps a non-matching file's name from
                        // being returned.
                        fileName = "";
                    }
                }

            }
            if (cnt == 1) {
                break;
            }
        }
        LOGGER.info("folder " + initialFile.getPath() + " scan finish!");
        return fileName;
    }

    /** get File Length */
    public long getFileLength(String sdir, String fileName) {
        // Returns 0 when the file is missing or cannot be opened, so a caller cannot tell an empty
        // file from a missing one.
        long length = 0;

        File file = new File(sdir + File.separator + fileName);
        if (file.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                // For a FileInputStream opened on a regular file, available() reports the bytes
                // left to read, which is the whole size right after opening. Its int return type
                // limits the result to the int range.
                length = in.available();
            } catch (Exception e) {
                LOGGER.error("Error:", e);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("Error:", e);
                }
            }
        }
        return length;
    }

    /** traverse files */
    public List<File> listAllFiles(String aimPath) {
        // Starts the recursive walk with an empty list and returns that same list, filled with
        // every non-directory File under aimPath.
        List<File> fileList = new ArrayList<File>();

        List<File> result = null;


        result = collectFiles(fileList, aimPath);


        return result;
    }

    /** traverse files */
    public List<File> collectFiles(List<File> fileList, String aimPath) {

        // Adds every non-directory entry under aimPath, at any depth, to the caller's fileList and
        // returns that same list. A missing aimPath only logs a message and returns the list
        // unchanged.
        File file = new File(aimPath);
        List<File> result = null;
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    // The recursive call's return value is not needed, because it appends to the
                    // same shared list.
                    collectFiles(fileList, f.getAbsolutePath());
                } else {
                    fileList.add(f);
                }
            }
        } else {
            LOGGER.info("文件夹为空");
        }

        result = fileList;
        return result;

    }

    /**
     * Returns the names of the direct subdirectories of initialFile, without recursing; files are
     * skipped.
     */
    public ArrayList<String> listDirectoryNames(File initialFile) {
        ArrayList<String> directoryNames = new ArrayList<String>();
        LOGGER.info("start scanning folder " + initialFile.getPath() + "...");
        String filePath;
        String directoryName;
        for (final File fileEntry : initialFile.listFiles()) {
            if (fileEntry.isDirectory()) {
                directoryName = fileEntry.getName();
                directoryNames.add(directoryName);
                filePath = fileEntry.getPath();
                LOGGER.info("find filepath:" + filePath);
                LOGGER.info("filename:" + directoryName);
            }
        }
        LOGGER.info("folder " + initialFile.getPath() + " scan finish!");
        return directoryNames;
    }

    /**
     * source dir -> target dir
     * 
     * @param sdir source dir
     * @param tdir target dir
     * @param fname filename
     */
    @Deprecated
    public void moveFile(String sdir, String tdir, String fname) {
        // Moves sdir/fname to tdir/fname, replacing any existing target. A failed rename is caught
        // here and only logged, so callers such as moveFilesLimited never see it.
        try {
            File fsrc = new File(sdir, fname);

            File ftar = new File(tdir, fname);

            // The existing target is deleted first because File.renameTo may refuse to replace an
            // existing file on some platforms.
            if (ftar.exists()) {
                ftar.delete();
            }
            // renameTo reports failure by returning false rather than throwing, for example across
            // file systems. The thrown exception sends control to the failure log.
            if (!fsrc.renameTo(ftar)) {
                throw new Exception("fail in moving file!");
            }

            if (fsrc.exists()) {
                fsrc.delete();
            }

            LOGGER.info("move file " + fname + " from " + sdir + " to " + tdir + " success");
        } catch (Exception e) {
            LOGGER.info("move file " + fname + " from " + sdir + " to " + tdir + " fail");
        }
    }

    
    /**
     * Same move as moveFile but under a new name, tfname; here the failure is logged and rethrown
     * to the caller.
     */
    public void moveFileRenamed(String sdir, String tdir, String sfname, String tfname) throws Exception {
        try {
            File fsrc = new File(sdir, sfname);
           
            File ftar = new File(tdir, tfname);
            if (ftar.exists()) {
                ftar.delete();
            }

            if (fsrc.renameTo(ftar)) {
                // 删除源目录中的文件
                if (fsrc.exists()) {
                    fsrc.delete();
                }
            } else {
                throw new Exception("fail in moving file!");
            }
            LOGGER.info("move file " + sfname + " from " + sdir + " to " + tfname + " in " + tdir + " success");
        } catch (Exception e) {
            LOGGER.error("move file " + sfname + " from " + sdir + " to " + tfname + " in " + tdir + " fail");
            throw e;
        }
    }

    /**
     * Writes s to sdir/fname, replacing any earlier content and creating the directory if needed.
     * Write errors are only logged, but an exception from closing the stream propagates.
     */
    public void writeBytesToFile(byte[] s, String sdir, String fname) throws Exception {
        FileOutputStream out = null;

        File d = new File(sdir);
        // 如果目录不存在，则创建一个目录
        if (!d.exists()) {
            d.mkdirs();
        }

        File f = new File(sdir + File.separator + fname);
        // If the delete fails, the stream below still opens without append, which truncates the
        // file, so the old content is replaced either way.
        if (f.exists()) {
            LOGGER.debug("File is exists!");
            if (!f.delete()) {
                LOGGER.warn("delete file fail!");
            }
        }
        try {
            out = new FileOutputStream(sdir + File.separator + fname);
            out.write(s);
        } catch (Exception e) {
            LOGGER.error("Error: {}", e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Appends the raw bytes bs to the end of sdir/fname, creating the directory and file first
     * when they are missing. Errors are logged, not thrown.
     */
    public void appendBytesToFile(byte[] bs, String sdir, String fname) {
        String target = sdir + File.separator + fname;

        try {

            File ftarget = new File(target);
            if (!ftarget.exists()) {
                createFile(sdir, fname);
            }

            RandomAccessFile output = new RandomAccessFile(sdir + File.separator + fname, "rw");
            try {
                // Positioning at the current length turns the "rw" file into an append target;
                // without the seek, the bytes would overwrite the start of the file.
                output.seek(output.length());
                output.write(bs);
                output.close();
            } catch (IOException ioe) {
                LOGGER.error("Error:", ioe);
            } finally {
                try {
                    output.close();
                } catch (IOException ioe) {
                    LOGGER.error("Error:", ioe);
                }
            }

        } catch (Exception e) {
            LOGGER.error("Error:", e);
        }
    }

    
    /**
     * Same as appendLine, but the line ends with "\r\n" instead of "\n", in the given charset.
     */
    public void appendLineCrlf(String line, String sdir, String fname, String encoding) {

        String target = sdir + File.separator + fname;

        try {

            File ftarget = new File(target);
            if (!ftarget.exists()) {
                createFile(sdir, fname);
            }

            RandomAccessFile output = new RandomAccessFile(sdir + File.separator + fname, "rw");

            try {
                output.seek(output.length());
                output.write((line + "\r\n").getBytes(encoding));
                output.close();
            } catch (IOException ioe) {
                LOGGER.error("Error:", ioe);
            } finally {
                try {
                    output.close();
                } catch (IOException ioe) {
                    LOGGER.error("Error:", ioe);
                }
            }

        } catch (Exception e) {
            LOGGER.error("Error:", e);
        }
    }

}
