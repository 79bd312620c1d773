/*
 * Works on HDFS through streams and directory calls as JUnit tests. upload copies a local file
 * into a newly created HDFS file, mkdir and delete create and remove a directory, and main reads
 * the uploaded file back to local disk. init runs before every test and sets the shared fs that
 * each test depends on.
 */
package cn.itcast.d2.hadoop.hdfs;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.junit.Before;
import org.junit.Test;

/**
 * 通过代码操作HDFS文件系统
 *
 */
public class HDFSDemo1 {
	
	FileSystem fs=null;
	@Before
	public void init() throws Exception{
		fs=FileSystem.get(new URI("hdfs://namenode.example:9000"), new Configuration());
	}
	/**
	 * 上传文件
	 * @throws IOException
	 */
	@Test
	public void upload() throws IOException{
		InputStream in=new FileInputStream("/root/words");
		FSDataOutputStream out=fs.create(new Path("/up.txt"));
		// The buffer is 1024 bytes, and the final true makes copyBytes close both the local input
		// and the HDFS output.
		IOUtils.copyBytes(in, out, 1024, true);
	}
	/**
	 * 创建目录
	 * @throws IOException
	 */
	@Test
	public void mkdir() throws IOException{
		boolean flag=fs.mkdirs(new Path("/dir1"));
		System.out.println(flag);
	}
	/**
	 * 删除目录或者文件
	 * @throws IOException
	 */
	@Test
	public void delete() throws IOException{
		// Passing true makes the delete recursive, so /dir1 goes with everything under it.
		boolean flag=fs.delete(new Path("/dir1"), true);
		System.out.println(flag);
	}
	
	public static void main(String[] args) throws Exception {
		FileSystem fs=FileSystem.get(new URI("hdfs://namenode.example:9000"), new Configuration());
		FSDataInputStream in=fs.open(new Path("/up.txt"));
		OutputStream out=new FileOutputStream("/usr/local/itcast0908");
		IOUtils.copyBytes(in, out, 1024, true);
	}

}
