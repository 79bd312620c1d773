/*
 * Exercises basic HDFS operations as JUnit tests: copying a local file up, streaming a remote file
 * down, deleting and checking existence. Before each test, init opens the FileSystem kept in fs,
 * which every test method relies on. main repeats the download outside JUnit with its own
 * FileSystem.
 */
package cn.itcast.d2.hadoop.hdfs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.junit.Before;
import org.junit.Test;

public class HDFSDemo {
	
	private FileSystem fs=null;
	@Before
	public void init() throws Exception{
		fs=FileSystem.get(new URI("hdfs://namenode.example:9000"), new Configuration());
	}
	//上传
	@Test
	public void upload() throws IOException{
		fs.copyFromLocalFile(new Path("/root/install.log"),new Path("/itcast321.log"));
	}
	//下载
	@Test
	public void downlaod() throws IOException{
		FSDataInputStream in=fs.open(new Path("/itcast123.log"));
		OutputStream out=new FileOutputStream("/root/110.txt");
		// copyBytes moves data in 1024-byte chunks and, because the last argument is true, closes
		// both streams when it finishes.
		IOUtils.copyBytes(in, out, 1024, true);
	}
	//删除
	@Test
	public void del() throws IOException{
	    // The false flag asks for a non-recursive delete; the printed boolean reports whether
	    // anything was removed.
	    System.out.println(fs.delete(new Path("/itcast123.log"),false));
	}
	//查询
	@Test
	public void exsit() throws IOException{
		System.out.println(fs.exists(new Path("/itcast123.log")));
		System.out.println(fs.exists(new Path("/itcast321.log")));
	}
	
	public static void main(String[] args) throws Exception {
		FileSystem fs=FileSystem.get(new URI("hdfs://namenode.example:9000"), new Configuration());
		FSDataInputStream in=fs.open(new Path("/itcast321.log"));
		OutputStream out=new FileOutputStream("/root/110.txt");
		IOUtils.copyBytes(in, out, 1024, true);
	}

}
