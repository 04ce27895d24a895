/*
 * Models the three-level administrative region response as nested static classes bound by Gson:
 * provinces hold cities, and cities hold districts. Parsing fills the whole tree in one pass from
 * the result array. Nothing links a child back to its parent, so code that picks a district must
 * keep the province and city it walked through. Each level has a getPickerViewText that returns
 * its name, so one picker can show any level.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-行政区划（省、市、县三级）
 */
public class RpCityEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"code":440000,"name":"广东省","cities":[{"code":440300,"name":"深圳市","districts":[{}]}]}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when result is missing; each province's cities and each city's districts can likewise
     * be null or empty, so check every level while walking down.
     */
    @SerializedName("result")
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * 省份
     */
    public static class ResultBean {
        /**
         * code : 440000
         * name : 广东省
         * cities : [{"code":440300,"name":"深圳市","districts":[{"code":440305,"name":"南山区"}]}]
         */

        /**
         * 行政区域编码
         */
        @SerializedName("code")
        private int code;
        /**
         * 名称
         */
        @SerializedName("name")
        private String name;
        /**
         * 城市列表
         */
        @SerializedName("cities")
        private List<CitiesBean> cities;

        /**
         * Region codes are plain ints. In the sample, province 440000, city 440300 and district
         * 440305 share leading digits, but nothing here relies on or checks that.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the list Gson built, not a copy, so changes made through it alter this province.
         */
        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        /**
         * 选择器显示的文字
         */
        public String getPickerViewText() {
            // Same value as getName, so a province whose name key is absent shows as null here.
            return name;
        }

        /**
         * 城市
         */
        public static class CitiesBean {
            /**
             * code : 440300
             * name : 深圳市
             * districts : [{"code":440305,"name":"南山区"}]
             */

            /**
             * 行政区域编码
             */
            @SerializedName("code")
            private int code;
            /**
             * 名称
             */
            @SerializedName("name")
            private String name;
            /**
             * 县（区）列表
             */
            @SerializedName("districts")
            private List<DistrictsBean> districts;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The header sample's districts entry is an empty object, which Gson turns into a
             * DistrictsBean with code 0 and a null name rather than skipping it.
             */
            public List<DistrictsBean> getDistricts() {
                return districts;
            }

            public void setDistricts(List<DistrictsBean> districts) {
                this.districts = districts;
            }

            /**
             * 选择器显示的文字
             */
            public String getPickerViewText() {
                // Returns name, so a picker listing cities shows the city name.
                return name;
            }

            /**
             * 县（区）
             */
            public static class DistrictsBean {
                /**
                 * code : 440305
                 * name : 南山区
                 */

                /**
                 * 行政区域编码
                 */
                @SerializedName("code")
                private int code;
                /**
                 * 名称
                 */
                @SerializedName("name")
                private String name;

                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * 选择器显示的文字
                 */
                public String getPickerViewText() {
                    // Returns name, which is null for a district parsed from an empty object.
                    return name;
                }
            }
        }
    }
}
