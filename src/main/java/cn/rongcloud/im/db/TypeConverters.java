/*
 * Converts Date fields to and from nullable epoch-millisecond Long columns for Room, passing null
 * through unchanged both ways.
 */
package cn.rongcloud.im.db;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * @Description 数据库字段类型转换：Date 与时间戳互转
 */
public class TypeConverters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
