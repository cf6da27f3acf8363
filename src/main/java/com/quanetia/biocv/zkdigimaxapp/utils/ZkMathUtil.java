package com.quanetia.biocv.zkdigimaxapp.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.distribution.NormalDistribution;

public class ZkMathUtil {

    /**
     * Keeps only samples inside the 95% interval around the mean and returns their mean, truncated
     * toward zero. Example: 10, 20, 30 give bounds of about 0.4 to 39.6, all three are kept, and
     * the result is 20. If no sample falls inside, the mean is NaN and the method returns 0.
     */
    public static long calculateAverageByConfidenceIntervals(List<Long> dataSource) {
        double result[] = new double[2];
        calculateConfidenceIntervals(dataSource, result);
        Log.d(ZkMathUtil.class.getSimpleName(), "calculateAverageByConfidenceIntervals: " + result[0] + ":" + result[1]);
        List<Long> dataResult = new ArrayList<Long>();
        for (long data : dataSource) {
            // The bounds are truncated to long before comparing, so 39.6 becomes 39.
            if (data >= (long) result[0] && data <= (long) result[1]) {
                dataResult.add(data);
            }
        }

        double mean = calculateMean(dataResult);
        Log.d(ZkMathUtil.class.getSimpleName(), "calculateAverageByConfidenceIntervals: result->" + mean);
        return (long) mean;
    }

    /**
     * calculate confidence intervals
     *
     * @param data      data source
     * @param resultArr result data source
     */
    public static void calculateConfidenceIntervals(List<Long> data, double[] resultArr) {
        double mean = calculateMean(data);
        double stdDev = calculateStandardDeviation(data);
        double z = calculateZScore(0.95);
        // z·s bounds the individual samples, which are what the caller filters.
        double marginOfError = z * stdDev;
        double lowerBound = mean - marginOfError;
        double upperBound = mean + marginOfError;

        System.out.println("95% Confidence Interval: [" + lowerBound + ", " + upperBound + "]");
        resultArr[0] = lowerBound;
        resultArr[1] = upperBound;
    }

    /**
     * calculate Average
     *
     * @param data
     * @return double
     */
    public static double calculateMean(List<Long> data) {
        double sum = 0.0;
        for (Long num : data) {
            sum += num;
        }
        // An empty list gives 0/0 = NaN.
        return sum / data.size();
    }

    /**
     * calculate Standard deviation
     */
    private static double calculateStandardDeviation(List<Long> data) {
        double mean = calculateMean(data);
        double sumOfSquares = 0.0;
        for (Long num : data) {
            double diff = num - mean;
            sumOfSquares += diff * diff;
        }
        // Sample deviation (n−1). A single element gives 0.
        return data.size() > 1 ? Math.sqrt(sumOfSquares / (data.size() - 1)) : 0.0;
    }

    /**
     * calculate Z Score
     */
    private static double calculateZScore(double confidenceLevel) {
        NormalDistribution standardNormal = new NormalDistribution();
        // For 0.95 this is the inverse CDF at 0.975, about 1.96.
        return standardNormal.inverseCumulativeProbability((confidenceLevel + 1.0) / 2.0);
    }


}
