/*
 * Removes files and directories recursively, given paths as strings. clearDirectory empties a
 * directory but keeps it, deleteDirectory empties it and then removes it, and the two call each
 * other for nested folders. deleteDirectoryTree is a separate recursion over File objects that
 * stops at the first failure, and deletePath chooses between it and deleteFile. No state is kept
 * between calls.
 */
package com.melderio.cyvonex.engine.business.utils;

import java.io.File;

/**
 * 文件删除.
 */
public class FileDeleteUtils {


    /**
     * 清空整个文件夹
     *
     * @param path 目录路径
     * @return 最后一个子项的删除结果
     */
    public static boolean clearDirectory(String path) {
        File root = new File(path);

        // An existing but empty directory yields false, because no child ever sets this flag.
        boolean root_success = false; //目录成功与否
        if (root.exists() == false) {
            return false;
        } else if (root.isFile()) {
            return false;
        } else if (root.isDirectory()) {
            String[] filePathList = root.list();
            // list() returns null when the directory cannot be read or an I/O error occurs.
            if (filePathList == null) {
                return false;
            }
            for (String s : filePathList) {
                File childFile = null;
                // Avoids a doubled separator when the path already ends with one, e.g. "/a/" plus
                // "b" gives "/a/b".
                if (path.endsWith(File.separator)) {
                    childFile = new File(path + s);
                } else {
                    childFile = new File(path + File.separator + s);
                }
                if (childFile.isFile()) {
                    root_success = childFile.delete();
                }
                if (childFile.isDirectory()) {
                    String childDirectoryPath = path + "/" + s;
                    // The non-short-circuit & makes the directory deletion run even when emptying
                    // it reported false. deleteDirectory then clears it again before removing it.
                    root_success = clearDirectory(childDirectoryPath) & deleteDirectory(childDirectoryPath);
                }
            }
        }
        return root_success;

    }

    /**
     * 清空并删除整个文件夹
     *
     * @param path 目录路径
     * @return true表示成功，false表示失败
     */
    public static boolean deleteDirectory(String path) {
        try {
            // The result of emptying is ignored. Success depends only on deleting the directory
            // itself, and File.delete fails if anything is still inside.
            clearDirectory(path);
            File root = new File(path);
            return root.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除单个文件或路径.
     */
    public static boolean deletePath(String sPath) {
        File file = new File(sPath);
        // A missing path returns false before any file-or-directory check.
        if (!file.exists()) {
            return false;
        }

        if (file.isFile()) {
            return deleteFile(sPath);
        } else {
            return deleteDirectoryTree(sPath);
        }
    }

    /**
     * 删除文件夹以及目录下的文件.
     */
    public static boolean deleteDirectoryTree(String sPath) {
        // 如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Starts true so that an empty directory goes straight to deleting itself.
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            // 删除子文件
            if (file.isFile()) {
                flag = deleteFile(file.getAbsolutePath());
            } else {
                // 删除子目录
                flag = deleteDirectoryTree(file.getAbsolutePath());
            }
            // Stops at the first child that fails, leaving later entries in place, and the
            // directory itself is then not deleted.
            if (!flag) {
                break;
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        return dirFile.delete();
    }

    /**
     * 删除文件.
     */
    public static boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }
}
