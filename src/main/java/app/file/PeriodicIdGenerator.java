/*
 * Generates time-ordered long ids from a per-second clock. nextId packs the seconds elapsed since
 * the start of a period chosen by twepochType, a 4-bit worker id and an 11-bit per-second
 * sequence. Calls are synchronized on the instance, which keeps the last second used and the
 * sequence across calls. Once the 2048 values of one second are spent, nextId sleeps until the
 * next second. nextShortId and nextLongId prefix the id with the date and accept only the daily
 * period.
 */
package app.file;

import java.text.SimpleDateFormat;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

public class PeriodicIdGenerator {

	private final static Log LOG = LogFactory.get();

	private long workerId;

	/**
	 * Selects the period start: 0 is the current year, 1 the current half-year, 2 the current
	 * month and 3 the current day. Other values keep the fixed start 20200101000000.
	 */
	private int twepochType;

	private long sequence = 0L;

	private final long sequenceBits = 11L; // 每秒序号数（0-2047，2048/秒）
	/**
	 * Sets the low 11 bits, giving 2047, which wraps the sequence.
	 */
	private final long sequenceMask = -1L ^ (-1L << sequenceBits);

	private final long workerIdShift = sequenceBits; // 节点标识

	private final long datacenterIdBits = 4L;
	/**
	 * Elapsed seconds sit above the 11 sequence bits and the 4 worker bits, starting at bit 15.
	 */
	private final long timestampShift = sequenceBits + datacenterIdBits;
	private final long reservedShift = sequenceBits + datacenterIdBits;

	private long lastTimestamp = -1L;

	public PeriodicIdGenerator(long workerId, int twepochType) {

		// With 4 bits this is 15, so valid worker ids are 0 to 15.
		long maxWorkerId = -1L ^ (-1L << datacenterIdBits);

		if (workerId > maxWorkerId || workerId < 0) {
			throw new IllegalArgumentException(String.format("worker Id can't be greater than %d or less than 0", maxWorkerId));
		}

		if (twepochType > 3 || workerId < 0) {
			throw new IllegalArgumentException(String.format("twepoch type can't be greater than 2 or less than 0"));
		}

		this.workerId = workerId;

		this.twepochType = twepochType;
	}

	private long twepochSeconds() throws Exception {

		String tNow = DateUtils2.formatNow("yyyyMMddHHmmss");

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

		String startDateTime = "20200101000000";

		switch (twepochType) {
			case 0:
				startDateTime = tNow.substring(0, 4) + "0101000000";
				break;
			case 1:
				// Months 01 to 06 fall in the first half-year, so month 07 or later starts the
				// period on July 1.
				if (Integer.parseInt(tNow.substring(4, 6)) <= 6) {
					startDateTime = tNow.substring(0, 4) + "0101000000";
				}
				else {
					startDateTime = tNow.substring(0, 4) + "0701000000";
				}
				break;
			case 2:
				startDateTime = tNow.substring(0, 6) + "01000000";
				break;
			case 3:
				startDateTime = tNow.substring(0, 8) + "000000";
				break;

		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("startDateTime:" + startDateTime);
		}

		// Parses in the JVM default time zone and turns milliseconds into epoch seconds.
		return dateFormat.parse(startDateTime).getTime() / 1000;

	}

	public static void runDemo(String[] args) throws Exception {

		long t1 = System.currentTimeMillis();

		PeriodicIdGenerator periodicIdGenerator = new PeriodicIdGenerator(1, 3);

		long id = periodicIdGenerator.nextId();

		LOG.info("" + periodicIdGenerator.nextId());

		LOG.info(ZeroPad.pad(java.lang.Long.toHexString(id), 8).toUpperCase());

		LOG.info((System.currentTimeMillis() - t1) + "ms");

	}

	public synchronized long nextId() throws Exception {

		long timestamp = currentEpochSecond();

		if (timestamp < lastTimestamp) {
			throw new RuntimeException(String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds", lastTimestamp - timestamp));
		}

		if (lastTimestamp == timestamp) {
			// Within one second the sequence counts up and wraps from 2047 to 0. A wrap means that
			// second is used up, so the id takes the next second with sequence 0.
			sequence = (sequence + 1) & sequenceMask;
			if (sequence == 0L) {
				timestamp = waitNextSecond(lastTimestamp);
			}
		}
		else {
			sequence = 0L;
		}

		lastTimestamp = timestamp;

		// With type 3, a time of 01:00:05 gives 3605 seconds, so worker 1 with sequence 2 yields
		// 3605<<15 | 1<<11 | 2 = 118130690.
		return ((timestamp - twepochSeconds()) << timestampShift) | //
				(workerId << workerIdShift) | //
				sequence;
	}


	public String nextShortId() throws Exception {
		if (this.twepochType != 3) {
			throw new Exception("Unsupported twepochType");
		}

		// Prefixes yyMMdd, which drops the first two year digits, to the id as ZeroPad.pad renders
		// it with width 10.
		return DateUtils2.formatNow("yyyyMMdd").substring(2) + ZeroPad.pad("" + nextId(), 10);
	}

	public String nextLongId() throws Exception {
		if (this.twepochType != 3) {
			throw new Exception("Unsupported twepochType");
		}

		return DateUtils2.formatNow("yyyyMMdd") + ZeroPad.pad("" + nextId(), 10);
	}

	/**
	 * 等待：直到当前时间大于上次时间
	 */
	public long waitNextSecond(long lastTimestamp) throws Exception {

		long timestamp = currentEpochSecond();

		// Polls every 10 ms until the clock's second passes lastTimestamp.
		while (timestamp <= lastTimestamp) {
			Thread.sleep(10);
			timestamp = currentEpochSecond();
		}

		return timestamp;
	}

	public long currentEpochSecond() {
		return System.currentTimeMillis() / 1000;

	}

}
