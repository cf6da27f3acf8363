/*
 * Generates 64-bit ids from the milliseconds elapsed since a fixed epoch, a 5-bit datacenter id, a
 * 5-bit worker id and a 12-bit per-millisecond counter. getId draws from one shared generator
 * built with both ids set to zero. nextId is synchronized so the counter and last timestamp stay
 * consistent across threads.
 */
package com.quanetia.biocv.lib_common.utils;

public class SnowFlake {
    private final long twepoch = 1587160165800L;

    private static final long workerIdBits = 5L;
    private static final long datacenterIdBits = 5L;
    private final long workerId;
    private final long datacenterId;
    private final long sequenceBits = 12L;
    private final long timestampLeftShift = 22L;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    private static final SnowFlake idWorker;

    static {
        idWorker = new SnowFlake(0L, 0L);
    }

    public static long getId() {
        return idWorker.nextId();
    }

    public SnowFlake(long workerId, long datacenterId) {
        // -1 ^ (-1 << 5) keeps the low five bits, so both ids must lie in 0..31.
        Long maxWorkerId = -1L ^ -1L << workerIdBits;
        Long maxDatacenterId = -1L ^ -1L << datacenterIdBits;

        if (workerId > maxWorkerId || workerId < 0L) {
            throw new IllegalArgumentException(String.format("worker Id can't be greater than %d or less than 0", maxWorkerId));
        }

        if (datacenterId > maxDatacenterId || datacenterId < 0L) {
            throw new IllegalArgumentException(String.format("datacenter Id can't be greater than %d or less than 0", maxDatacenterId));
        }

        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public synchronized long nextId() {
        long timestamp = this.timeGen();
        if (timestamp < this.lastTimestamp) {
            throw new RuntimeException(String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds", this.lastTimestamp - timestamp));
        }

        if (this.lastTimestamp == timestamp) {
            long sequenceMask = -1L ^ -1L << this.sequenceBits;
            // Within one millisecond the counter wraps at 4096 (mask 4095); when it wraps to 0,
            // the method spins until the clock passes the last millisecond and issues sequence 0
            // there.
            this.sequence = this.sequence + 1L & sequenceMask;
            if (this.sequence == 0L) {
                timestamp = this.tilNextMillis(this.lastTimestamp);
            }
        } else {
            this.sequence = 0L;
        }

        this.lastTimestamp = timestamp;
        // The datacenter id sits at bit 17 and the worker id at bit 12. Example: 1000 ms after the
        // epoch, with both ids 0 and sequence 3, this gives 1000 << 22 | 3 = 4194304003.
        return timestamp - this.twepoch << this.timestampLeftShift | this.datacenterId << (this.sequenceBits + workerIdBits) | this.workerId << this.sequenceBits | this.sequence;
    }

    protected long tilNextMillis(long lastTimestamp) {
        long timestamp;
        for (timestamp = this.timeGen(); timestamp <= lastTimestamp; timestamp = this.timeGen()) {
        }

        return timestamp;
    }

    protected long timeGen() {
        return System.currentTimeMillis();
    }

}
