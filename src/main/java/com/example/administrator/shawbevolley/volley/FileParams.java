/*
 * Holds one file part for a multipart upload: the File whose bytes MapFileRequest reads while
 * building the body, the form field name, and the file name sent in Content-Disposition, all set
 * only through the constructor.
 */
package com.example.administrator.shawbevolley.volley;

import java.io.File;

/**
 * @Description 表单上传的文件参数
 */
public class FileParams {
    private File file;
    private String paramsName;
    private String fileName;

    public FileParams(File file, String paramsName, String fileName) {
        this.file = file;
        this.paramsName = paramsName;
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public String getParamsName() {
        return paramsName;
    }

    public String getFileName() {
        return fileName;
    }
}
