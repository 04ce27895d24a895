package com.example.administrator.shawbeframe.util;

import java.util.Random;

/**
 * @Description 随机数
 */
public class RandomUntil {
    private static final Random RANDOM = new Random();

    /**
     * [0, bound) 内的随机整数
     */
    public static int getNum(int bound) {
        return RANDOM.nextInt(bound);
    }
}
