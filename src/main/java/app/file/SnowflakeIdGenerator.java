/*
 * Generates long ids that combine a day offset from a base date, the seconds elapsed in the
 * current day, a 4-bit worker id and an 11-bit per-second sequence. nextId is synchronized and
 * carries lastTimestamp and sequence from call to call. It blocks in waitNextSecond once 2048 ids
 * have been issued in one second. The day start and the day offset both come from a single
 * DateUtils2.formatNow string read after the clock.
 */
package app.file;

import java.text.SimpleDateFormat;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

public class SnowflakeIdGenerator {

	private final static Log LOG = LogFactory.get();

	private long workerId;

	/**
	 * Reference date in yyyyMMdd form, passed to DateUtils2.daysBetween. The one-argument
	 * constructor keeps 20230101.
	 */
	private String baseDate = "20230101";

	private long sequence = 0L;

	private final long sequenceBits = 11L;
	private final long sequenceMask = -1L ^ (-1L << sequenceBits);

	private final long workerIdShift = sequenceBits;

	private final long datacenterIdBits = 4L;
	private final long maxWorkerId = -1L ^ (-1L << datacenterIdBits);
	/**
	 * Seconds of the day start at bit 15. A day holds at most 86399 seconds, which needs 17 bits,
	 * so they end at bit 31, just below the day offset at dateShift 32.
	 */
	private final long timestampShift = sequenceBits + datacenterIdBits;
	private final long reservedShift = 17L;
	private final long dateShift = 32L;
	private long lastTimestamp = -1L;

	public SnowflakeIdGenerator(long workerId, String baseDate) {

		if (workerId > maxWorkerId || workerId < 0) {
			throw new IllegalArgumentException(String.format("worker Id can't be greater than %d or less than 0", maxWorkerId));
		}

		if (workerId < 0) {
			throw new IllegalArgumentException(String.format("twepoch type can't be greater than 2 or less than 0"));
		}

		this.workerId = workerId;

		this.baseDate = baseDate;

	}

	public SnowflakeIdGenerator(long workerId) {

		if (workerId > maxWorkerId || workerId < 0) {
			throw new IllegalArgumentException(String.format("worker Id can't be greater than %d or less than 0", maxWorkerId));
		}

		if (workerId < 0) {
			throw new IllegalArgumentException(String.format("twepoch type can't be greater than 2 or less than 0"));
		}

		this.workerId = workerId;
	}

	private long startEpochSecondOf(String dateTime) throws Exception {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

		// Keeps only yyyyMMdd so the result is midnight of that day, parsed in the JVM default
		// time zone.
		String yyyyMMdd = dateTime.substring(0, 8);

		String startDateTime = yyyyMMdd + "000000";

		if (LOG.isDebugEnabled()) {
			LOG.debug("startDateTime:" + startDateTime);
		}

		return dateFormat.parse(startDateTime).getTime() / 1000;

	}

	private long dateOffsetOf(String dateTime) throws Exception {

		String yyyyMMdd = dateTime.substring(0, 8);

		return DateUtils2.daysBetween(yyyyMMdd, baseDate);

	}

	public static void runBenchmark(String[] args) throws Exception {

		long t1 = System.currentTimeMillis();

		SnowflakeIdGenerator snowflakeIdGenerator = new SnowflakeIdGenerator(1, "20240101");

		// 2100 calls exceed the 2048 sequence values of one second, so nextId has to wait when
		// they fall within a single second.
		for (int i = 0; i < 2100; i++) {
			LOG.info(i + ":" + snowflakeIdGenerator.nextId());
		}

		LOG.info((System.currentTimeMillis() - t1) + "ms");

	}

	/**
	 * Packs the seconds since the start of the current day, the day offset from the base date,
	 * the worker id and a per-second sequence into one id.
	 */
	public synchronized long nextId() throws Exception {

		long timestamp = currentEpochSecond();

		if (timestamp < lastTimestamp) {
			throw new RuntimeException(String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds", lastTimestamp - timestamp));
		}

		if (lastTimestamp == timestamp) {

			// A wrap to 0 means all 2048 values of this second are used, so the id moves to the
			// next second with sequence 0.
			sequence = (sequence + 1) & sequenceMask;
			if (sequence == 0L) {
				timestamp = waitNextSecond(lastTimestamp);
			}
		}
		else {
			sequence = 0L;
		}

		lastTimestamp = timestamp;

		String dateTime = DateUtils2.formatNow("yyyyMMddHHmmss");

		// Ten seconds into the day, worker 1 with sequence 0 gives 10<<15 | 1<<11 = 329728 in the
		// low 32 bits, with the day offset above them.
		return ((timestamp - startEpochSecondOf(dateTime)) << timestampShift) | //
				(dateOffsetOf(dateTime) << dateShift) | //
				(workerId << workerIdShift) | //
				sequence;
	}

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
