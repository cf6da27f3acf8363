/*
 * Holds a parsed weather reply in plain fields that only have getters, so Gson fills them by field
 * name. The nested classes follow the reply's nesting: data, then location and current, then
 * condition. Any member missing from the reply stays null, or 0 for a number.
 */
package com.quanetia.biocv.lib_common.model;

/**
 * Current weather from the CMS weather API (Gson). A code of 0 means success.
 */
public class WeatherInfoResponse {
    private int code;
    /**
     * Null when the reply has no data member. Each nested getter below can also return null, so
     * read the chain one step at a time.
     */
    private Weather data;

    public int getCode() {
        return code;
    }

    public Weather getData() {
        return data;
    }

    public static class Weather {
        private Location location;
        private CurrentWeather current;

        public Location getLocation() {
            return location;
        }

        public CurrentWeather getCurrent() {
            return current;
        }

        public static class Location {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CurrentWeather {
            /**
             * The name must match the reply's key, because Gson maps by field name. If it is
             * renamed without a SerializedName, it stays 0.0.
             */
            private double temp_c;
            private Condition condition;

            public double getTemp_c() {
                return temp_c;
            }

            public Condition getCondition() {
                return condition;
            }

            public static class Condition {
                /**
                 * Description, such as "Sunny".
                 */
                private String text;
                /**
                 * Icon URL; its file name is looked up among the assets.
                 */
                private String icon;

                public String getText() {
                    return text;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
