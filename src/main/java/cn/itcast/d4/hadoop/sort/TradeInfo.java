/*
 * Carries one account's income and outcome as a Hadoop Writable. It writes the account, income and
 * outcome in a fixed order that readFields must mirror.
 */
package cn.itcast.d4.hadoop.sort;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Writable;

/**
 * Income and outcome of one account; written out as "income<TAB>outcome" after the key.
 */
public class TradeInfo implements Writable {

	private String account;
	private double income;
	private double outcome;

	public TradeInfo() {
	}

	public TradeInfo(String account, double income, double outcome) {
		this.account=account;
		this.income=income;
		this.outcome=outcome;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeUTF(account);
		out.writeDouble(income);
		out.writeDouble(outcome);
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		account=in.readUTF();
		income=in.readDouble();
		outcome=in.readDouble();
	}

	@Override
	public String toString() {
		// Double formatting prints whole sums with a fraction, so 10 plus 5 comes out as "15.0",
		// which is what the SumDemo test expects.
		return income + "\t" + outcome;
	}

	public double getIncome() {
		return income;
	}

	public double getOutcome() {
		return outcome;
	}

}
