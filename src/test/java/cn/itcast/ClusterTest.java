/*
 * Runs the HDFS demos and the MapReduce jobs end to end against an in-process HDFS and MapReduce
 * cluster started once for the class. start brings up the file system first because the MapReduce
 * cluster needs its URI, and stop shuts the two down in reverse order. All tests share one file
 * system through the static fields, so each test uses its own paths.
 */
package cn.itcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hdfs.MiniDFSCluster;
import org.apache.hadoop.io.IOUtils;
import org.apache.hadoop.mapred.MiniMRCluster;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cn.itcast.d2.hadoop.hdfs.HDFSDemo;
import cn.itcast.d2.hadoop.hdfs.HDFSDemo1;
import cn.itcast.d4.hadoop.sort.SumDemo;

/**
 * The HDFS demos and the MapReduce jobs against an HDFS on namenode.example:9000 and a JobTracker
 * on 9001, as core-site.xml and mapred-site.xml name them.
 */
public class ClusterTest {

	private static MiniDFSCluster dfs;
	private static MiniMRCluster mr;
	private static FileSystem fs;

	@BeforeClass
	public static void start() throws Exception {
		// Starts the namenode on port 9000 with one datanode, formatted fresh.
		dfs=new MiniDFSCluster(9000, new Configuration(), 1, true, true, null, null);
		fs=dfs.getFileSystem();
		// Starts the job tracker on port 9001 with one task tracker, pointed at the mini HDFS.
		mr=new MiniMRCluster(9001, 0, 1, fs.getUri().toString(), 1);
	}

	@AfterClass
	public static void stop() {
		mr.shutdown();
		dfs.shutdown();
	}

	@Test
	public void hdfsDemoCopiesDeletesAndFindsFiles() throws Exception {
		Files.write(Paths.get("/root/install.log"), "install\n".getBytes());
		HDFSDemo demo=new HDFSDemo();
		demo.init();
		demo.upload();
		assertEquals("install\n", read("/itcast321.log"));
		// HDFSDemo.main is expected to copy /itcast321.log back out to /root/110.txt.
		HDFSDemo.main(null);
		assertEquals("install\n", local("/root/110.txt"));

		write("/itcast123.log", "123\n");
		demo.downlaod();
		assertEquals("123\n", local("/root/110.txt"));
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		PrintStream stdout=System.out;
		// System.out is swapped so the booleans printed by del and exsit can be compared. It is
		// restored in finally so later output is not lost if a call throws.
		System.setOut(new PrintStream(printed, true));
		try {
			demo.del();
			demo.exsit();
		} finally {
			System.setOut(stdout);
		}
		assertEquals(String.format("true%nfalse%ntrue%n"), printed.toString());
		try {
			// After del, the file that downlaod copies from is expected to be gone, so the same
			// call must now throw FileNotFoundException.
			demo.downlaod();
			fail("a missing file was downloaded");
		} catch (FileNotFoundException e) {
		}
	}

	@Test
	public void hdfsDemo1StreamsFilesAndMakesAndDeletesDirectories() throws Exception {
		Files.write(Paths.get("/root/words"), "hello tom\n".getBytes());
		HDFSDemo1 demo=new HDFSDemo1();
		demo.init();
		demo.upload();
		assertEquals("hello tom\n", read("/up.txt"));
		HDFSDemo1.main(null);
		assertEquals("hello tom\n", local("/usr/local/itcast0908"));

		demo.mkdir();
		assertTrue(fs.getFileStatus(new Path("/dir1")).isDir());
		// Putting a file in /dir1 means delete must remove a non-empty directory for the next
		// check to pass.
		write("/dir1/a", "a");
		demo.delete();
		assertFalse(fs.exists(new Path("/dir1")));
	}

	@Test
	public void sumDemoSumsIncomeAndOutcomePerAccount() throws Exception {
		write("/trade/in", "zhangsan\t10\t2\nlisi\t7\t4\nzhangsan\t5\t1\n");
		SumDemo.main(new String[] { "/trade/in", "/trade/out" });
		// One reducer writes one file with keys in sorted order: lisi comes before zhangsan, and
		// zhangsan sums to 10+5=15 income and 2+1=3 outcome.
		assertEquals("lisi\t7.0\t4.0\nzhangsan\t15.0\t3.0\n", read("/trade/out/part-r-00000"));
	}

	@Test
	public void dataCountSumsTrafficPerPhone() throws Exception {
		write("/dc/in", "13926251111\t10\t20\n13560431111\t3\t4\n13926251111\t5\t1\n");
		cn.itcast.d3.hadoop.mr.dc.DataCount.main(new String[] { "/dc/in", "/dc/out" });
		// 13560431111 sorts before 13926251111, whose two records add up to 10+5=15 up and 20+1=21
		// down.
		assertEquals("13560431111\t3\t4\n13926251111\t15\t21\n", read("/dc/out/part-r-00000"));
	}

	@Test
	public void areaDataCountWritesEachAreaToItsPartFile() throws Exception {
		String[] lines={ "15000001111\t1\t2\n", "13926251111\t15\t21\n", "13560431111\t3\t4\n", "13660571111\t7\t8\n" };
		write("/part/in", lines[0] + lines[1] + lines[2] + lines[3]);
		cn.itcast.d4.hadoop.part.DataCount.main(new String[] { "/part/in", "/part/out" });
		for (int i=0; i<lines.length; i++) {
			// Index i names both the expected line and the part file, so line i must be the only
			// record in partition i.
			assertEquals(lines[i], read("/part/out/part-r-0000" + i));
		}
	}

	private static void write(String path, String text) throws IOException {
		FSDataOutputStream out=fs.create(new Path(path));
		out.write(text.getBytes());
		out.close();
	}

	private static String read(String path) throws IOException {
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		// copyBytes closes both streams when done, and 1024 is only the copy buffer size.
		IOUtils.copyBytes(fs.open(new Path(path)), out, 1024, true);
		return out.toString();
	}

	private static String local(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)));
	}

}
