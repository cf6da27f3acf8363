/*
 * Maps the body of a play-list update command, read by Gson, into a tree: play lists hold
 * resources, resources hold programs, programs hold pages, and pages hold positioned components.
 * Each component carries a layout, a list of media entries and one slot for each kind of display
 * property. Parsing fills the tree through the private fields named by SerializedName, and code
 * afterwards reads it through getters. Only the urls of media entries, news and weather and the
 * text of text components can be rewritten in place.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：更新播放列表指令的数据bean<br>
 */
public class ZkUpdatePlayListDataBean implements Serializable {
    /**
     * A missing play_lists key leaves this null rather than empty, because Gson sets only fields
     * whose keys appear and no default list is assigned. The same holds for every list and nested
     * object below, so each level needs a null check before it is walked.
     */
    @SerializedName(value = "play_lists")
    private List<PlayListsDTO> playLists;

    public List<PlayListsDTO> getPlayLists() {
        return playLists;
    }

    /**
     * Describes one play list. Every nested class implements Serializable because Java
     * serialization of the outer bean follows each non-transient field, and one non-serializable
     * level anywhere in the tree would make writing the whole bean fail with
     * NotSerializableException.
     */
    public static class PlayListsDTO implements Serializable {
        /**
         * play_num arrives as a string and is kept as one; it is the only scalar field of a play
         * list.
         */
        @SerializedName(value = "play_num")
        private String playNum;
        @SerializedName(value = "resources")
        private ResourcesDTO resources;

        public String getPlayNum() {
            return playNum;
        }

        public ResourcesDTO getResources() {
            return resources;
        }

        /**
         * Adds one more object level between a play list and its programs, matching the nesting of
         * the JSON. Reaching the programs therefore takes getResources().getPrograms(), with a
         * null check on each step.
         */
        public static class ResourcesDTO implements Serializable {
            @SerializedName(value = "programs")
            private List<ProgramDTO> programs;

            public List<ProgramDTO> getPrograms() {
                return programs;
            }

            /**
             * A program is just an ordered list of pages; the order follows the JSON array,
             * because Gson builds the list in array order.
             */
            public static class ProgramDTO implements Serializable {
                @SerializedName(value = "page_list")
                private List<PageListDTO> pageList;

                public List<PageListDTO> getPageList() {
                    return pageList;
                }

                /**
                 * Describes one page: a background image url and colour, its size, and the
                 * components placed on it. The sizes are strings, so a width of "1920" must be
                 * parsed before any arithmetic. A malformed value only shows up at that parse, not
                 * while Gson reads the JSON.
                 */
                public static class PageListDTO implements Serializable {
                    /**
                     * Unlike the urls of media entries, news and weather, the background image url
                     * has no setter, so it stays as parsed.
                     */
                    @SerializedName(value = "bg_img_url")
                    private String bgImgUrl;
                    @SerializedName(value = "bg_color")
                    private String bgColor;
                    @SerializedName(value = "width")
                    private String width;
                    @SerializedName(value = "height")
                    private String height;
                    /**
                     * Each component list keeps the JSON order, so drawing in list order and
                     * drawing by z_index are not the same unless the server sorts the list.
                     */
                    @SerializedName(value = "component_list")
                    private List<ComponentListDTO> componentList;

                    public String getBgImgUrl() {
                        return bgImgUrl;
                    }

                    public String getBgColor() {
                        return bgColor;
                    }

                    public String getWidth() {
                        return width;
                    }

                    public String getHeight() {
                        return height;
                    }

                    public List<ComponentListDTO> getComponentList() {
                        return componentList;
                    }

                    /**
                     * Describes one component on a page. It has slots for seven property kinds
                     * (time, text, news, weather, image, video and live), and Gson fills only
                     * those whose keys appear, leaving the rest null. Nothing in this class ties
                     * the type string to which slot is set, so a reader has to null-check the slot
                     * it picks.
                     */
                    public static class ComponentListDTO implements Serializable {
                        /**
                         * id is the component's identifier exactly as sent; nothing here checks
                         * that it is unique within a page.
                         */
                        @SerializedName(value = "id")
                        private String id;
                        @SerializedName(value = "type")
                        private String type;
                        /**
                         * layout is null when the JSON has no layout object for this component, so
                         * code that places the component must check it first.
                         */
                        @SerializedName(value = "layout")
                        private LayoutDTO layout;
                        /**
                         * resource_list holds the url-and-duration entries of the component; a
                         * component without them leaves the list null.
                         */
                        @SerializedName(value = "resource_list")
                        private List<ResourceListDTO> resourceList;
                        @SerializedName(value = "time_prop")
                        private TimePropDTO timeProp;
                        @SerializedName(value = "text_prop")
                        private TextPropDTO textProp;
                        @SerializedName(value = "news_prop")
                        private NewsPropDTO newsProp;
                        @SerializedName(value = "weather_prop")
                        private WeatherPropDTO weatherProp;
                        @SerializedName(value = "image_prop")
                        private ImagePropDTO imageProp;
                        @SerializedName(value = "video_prop")
                        private VideoPropDTO videoProp;
                        @SerializedName(value = "live_prop")
                        private LivePropDTO liveProp;

                        public String getId() {
                            return id;
                        }

                        public String getType() {
                            return type;
                        }

                        public LayoutDTO getLayout() {
                            return layout;
                        }

                        public List<ResourceListDTO> getResourceList() {
                            return resourceList;
                        }

                        public TimePropDTO getTimeProp() {
                            return timeProp;
                        }

                        public TextPropDTO getTextProp() {
                            return textProp;
                        }

                        public NewsPropDTO getNewsProp() {
                            return newsProp;
                        }

                        public WeatherPropDTO getWeatherProp() {
                            return weatherProp;
                        }

                        public ImagePropDTO getImageProp() {
                            return imageProp;
                        }

                        public VideoPropDTO getVideoProp() {
                            return videoProp;
                        }

                        public LivePropDTO getLiveProp() {
                            return liveProp;
                        }

                        /**
                         * Gives the position and size of a component within its page. All five
                         * values are strings, so finding the right edge of a component with left
                         * "100" and width "400" means parsing both to get 500. z_index, read
                         * through getzIndex, is a string as well, so comparing two values as text
                         * would put "10" before "9".
                         */
                        public static class LayoutDTO implements Serializable {
                            @SerializedName(value = "width")
                            private String width;
                            @SerializedName(value = "height")
                            private String height;
                            @SerializedName(value = "left")
                            private String left;
                            @SerializedName(value = "top")
                            private String top;
                            @SerializedName(value = "z_index")
                            private String zIndex;

                            public String getWidth() {
                                return width;
                            }

                            public String getHeight() {
                                return height;
                            }

                            public String getLeft() {
                                return left;
                            }

                            public String getTop() {
                                return top;
                            }

                            public String getzIndex() {
                                return zIndex;
                            }
                        }

                        /**
                         * Describes one media entry. url is one of the four values in the tree
                         * that has a setter, so it can be overwritten after parsing. duration
                         * stays a string and has to be parsed before any timing.
                         */
                        public static class ResourceListDTO implements Serializable {
                            @SerializedName(value = "url")
                            private String url;
                            /**
                             * duration carries no unit in this class, and a missing key leaves
                             * null, so any parse needs a null check.
                             */
                            @SerializedName(value = "duration")
                            private String duration;

                            public String getUrl() {
                                return url;
                            }

                            /**
                             * Replaces the url in place; the parsed tree is changed, so every
                             * holder of this same entry object sees the new value.
                             */
                            public void setUrl(String url) {
                                this.url = url;
                            }

                            public String getDuration() {
                                return duration;
                            }
                        }

                        /**
                         * Holds the display settings of a time component: a hide flag, colours,
                         * corner radius, font size, rotation, transparency and a format string.
                         */
                        public static class TimePropDTO implements Serializable {
                            @SerializedName(value = "hide")
                            private String hide;
                            @SerializedName(value = "bg_color")
                            private String bgColor;
                            @SerializedName(value = "font_color")
                            private String fontColor;
                            @SerializedName(value = "border_radius")
                            private String borderRadius;
                            /**
                             * font_size is an Integer here, unlike the string sizes of text and
                             * news. Gson accepts 24 or "24" but fails the whole parse on "24px" or
                             * 24.5. A missing key leaves null, which throws NullPointerException
                             * if unboxed to int.
                             */
                            @SerializedName(value = "font_size")
                            private Integer fontSize;
                            @SerializedName(value = "rotate")
                            private String rotate;
                            @SerializedName(value = "transparency")
                            private String transparency;
                            /**
                             * format is kept as the server sent it; nothing here checks it against
                             * any pattern syntax.
                             */
                            @SerializedName(value = "format")
                            private String format;

                            public String getHide() {
                                return hide;
                            }

                            public String getBgColor() {
                                return bgColor;
                            }

                            public String getFontColor() {
                                return fontColor;
                            }

                            public String getBorderRadius() {
                                return borderRadius;
                            }

                            public Integer getFontSize() {
                                return fontSize;
                            }

                            public String getRotate() {
                                return rotate;
                            }

                            public String getTransparency() {
                                return transparency;
                            }

                            public String getFormat() {
                                return format;
                            }
                        }

                        /**
                         * Holds the settings of a text component. Flags such as hide, is_bold,
                         * is_italy, is_underline and is_scroll are strings rather than booleans,
                         * so Gson stores a JSON true or 1 as the string "true" or "1", and a
                         * reader has to compare text.
                         */
                        public static class TextPropDTO implements Serializable {
                            @SerializedName(value = "hide")
                            private String hide;
                            @SerializedName(value = "placeholder_key")
                            private String placeholderKey;
                            /**
                             * text is the one text setting with a setter, so it can be replaced
                             * after parsing while every other setting stays as sent.
                             */
                            @SerializedName(value = "text")
                            private String text;
                            @SerializedName(value = "line_height")
                            private String lineHeight;
                            @SerializedName(value = "font")
                            private String font;
                            @SerializedName(value = "text_align")
                            private String textAlign;
                            @SerializedName(value = "font_color")
                            private String fontColor;
                            @SerializedName(value = "font_size")
                            private String fontSize;
                            @SerializedName(value = "is_bold")
                            private String isBold;
                            @SerializedName(value = "is_italy")
                            private String isItaly;
                            @SerializedName(value = "is_underline")
                            private String isUnderline;
                            @SerializedName(value = "bg_color")
                            private String bgColor;
                            @SerializedName(value = "anim")
                            private String anim;
                            @SerializedName(value = "rotate")
                            private String rotate;
                            @SerializedName(value = "is_scroll")
                            private String isScroll;
                            /**
                             * speed and scroll_direction are strings like every other setting
                             * here; a speed of "5" must be parsed before it can drive any
                             * movement.
                             */
                            @SerializedName(value = "speed")
                            private String speed;
                            @SerializedName(value = "scroll_direction")
                            private String scrollDirection;

                            public String getHide() {
                                return hide;
                            }

                            public String getPlaceholderKey() {
                                return placeholderKey;
                            }

                            public String getText() {
                                return text;
                            }

                            /**
                             * Replacing the text changes this parsed component in place, and
                             * placeholderKey is left as it was.
                             */
                            public void setText(String text) {
                                this.text = text;
                            }

                            public String getLineHeight() {
                                return lineHeight;
                            }

                            public String getFont() {
                                return font;
                            }

                            public String getTextAlign() {
                                return textAlign;
                            }

                            public String getFontColor() {
                                return fontColor;
                            }

                            public String getFontSize() {
                                return fontSize;
                            }

                            public String getIsBold() {
                                return isBold;
                            }

                            public String getIsItaly() {
                                return isItaly;
                            }

                            public String getIsUnderline() {
                                return isUnderline;
                            }

                            public String getBgColor() {
                                return bgColor;
                            }

                            public String getAnim() {
                                return anim;
                            }

                            public String getRotate() {
                                return rotate;
                            }

                            public String getIsScroll() {
                                return isScroll;
                            }

                            public String getSpeed() {
                                return speed;
                            }

                            public String getScrollDirection() {
                                return scrollDirection;
                            }
                        }

                        /**
                         * Holds the settings of a news component: a url that has a setter,
                         * selectors for source, type, area and language, and scroll speed,
                         * direction, font colour and size, all as strings.
                         */
                        public static class NewsPropDTO implements Serializable {
                            @SerializedName(value = "hide")
                            private String hide;
                            @SerializedName(value = "url")
                            private String url;
                            @SerializedName(value = "source")
                            private String source;
                            @SerializedName(value = "news_type")
                            private String newsType;
                            @SerializedName(value = "news_area")
                            private String newsArea;
                            @SerializedName(value = "language_type")
                            private String languageType;
                            @SerializedName(value = "speed")
                            private String speed;
                            @SerializedName(value = "scroll_direction")
                            private String scrollDirection;
                            @SerializedName(value = "font_color")
                            private String fontColor;
                            @SerializedName(value = "font_size")
                            private String fontSize;

                            public String getHide() {
                                return hide;
                            }

                            public String getUrl() {
                                return url;
                            }

                            /**
                             * Overwrites the news url on the parsed object itself, so later reads
                             * of this component return the new value.
                             */
                            public void setUrl(String url) {
                                this.url = url;
                            }

                            public String getSource() {
                                return source;
                            }

                            public String getNewsType() {
                                return newsType;
                            }

                            public String getNewsArea() {
                                return newsArea;
                            }

                            public String getLanguageType() {
                                return languageType;
                            }

                            public String getSpeed() {
                                return speed;
                            }

                            public String getScrollDirection() {
                                return scrollDirection;
                            }

                            public String getFontColor() {
                                return fontColor;
                            }

                            public String getFontSize() {
                                return fontSize;
                            }
                        }

                        /**
                         * Holds the settings of a weather component: a hide flag, a url that can
                         * be replaced through its setter, and a font colour.
                         */
                        public static class WeatherPropDTO implements Serializable {
                            @SerializedName(value = "hide")
                            private String hide;
                            @SerializedName(value = "url")
                            private String url;
                            @SerializedName(value = "font_color")
                            private String fontColor;

                            public String getHide() {
                                return hide;
                            }

                            public String getUrl() {
                                return url;
                            }

                            /**
                             * Overwrites the weather url in place on the parsed object.
                             */
                            public void setUrl(String url) {
                                this.url = url;
                            }

                            public String getFontColor() {
                                return fontColor;
                            }
                        }

                        /**
                         * Holds the display settings of an image component. rotate, transparency
                         * and border_radius are strings, so a value such as "90" must be parsed
                         * before it is used as a number.
                         */
                        public static class ImagePropDTO implements Serializable {
                            @SerializedName(value = "hide")
                            private String hide;
                            @SerializedName(value = "rotate")
                            private String rotate;
                            @SerializedName(value = "transparency")
                            private String transparency;
                            @SerializedName(value = "anim")
                            private String anim;
                            @SerializedName(value = "border_radius")
                            private String borderRadius;

                            public String getHide() {
                                return hide;
                            }

                            public String getRotate() {
                                return rotate;
                            }

                            public String getTransparency() {
                                return transparency;
                            }

                            public String getAnim() {
                                return anim;
                            }

                            public String getBorderRadius() {
                                return borderRadius;
                            }
                        }

                        /**
                         * A video component carries only a hide flag in this tree; Gson ignores
                         * any other key under video_prop, so such values never reach this object.
                         */
                        public static class VideoPropDTO implements Serializable {
                            @SerializedName(value = "hide")
                            private String hide;

                            public String getHide() {
                                return hide;
                            }
                        }

                        /**
                         * A live component, like video, keeps only its hide flag, and Gson drops
                         * any other key under live_prop while parsing.
                         */
                        public static class LivePropDTO implements Serializable {
                            @SerializedName(value = "hide")
                            private String hide;

                            public String getHide() {
                                return hide;
                            }
                        }
                    }
                }
            }
        }
    }
}
