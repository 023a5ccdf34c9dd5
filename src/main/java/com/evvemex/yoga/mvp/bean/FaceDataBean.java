/*
 * Plain data holder for one face-analysis response, where nested static classes mirror the
 * response tree. Every class has private fields and getters only, with no setters or constructors,
 * so values get in only through reflection. Any absent entry leaves objects, Strings and lists
 * null and numbers 0, so callers must null-check each level before reading deeper. The detect,
 * skinanalyze and facialfeatures branches hold separate measurements, while collections and
 * site_config are keyed per area with names that do not line up one to one.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The full result of one face analysis: detected attributes, skin problems (value 1 = found),
 * facial proportions, the courses recommended per problem and which result cards to show.
 */
public class FaceDataBean extends BaseResponse implements Serializable {

    /**
     * Stays null unless deserialization sets it; getData() then returns null, and any chain such
     * as getData().getDetect() throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Top of the result tree. Every nested type implements Serializable because serializing this
     * object writes all reachable fields; a non-null child without it would make writeObject throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * photo_url, jump_where, year and date are kept as raw Strings. Nothing here parses or
         * checks them, so year is text, not a number, and any of them may be null.
         */
        private String photo_url;
        private String jump_where;
        private String year;
        private String date;
        /**
         * detect, skinanalyze and facialfeatures are independent branches. The same name, such as
         * acne, can appear in more than one of them with a different type and meaning of value.
         */
        private DetectBean detect;
        private SkinanalyzeBean skinanalyze;
        private FacialfeaturesBean facialfeatures;
        /**
         * collections and site_config name their areas differently; CollectionsBean lists where
         * the names differ.
         */
        private CollectionsBean collections;
        private SiteConfigBean site_config;

        public String getPhoto_url() {
            return photo_url;
        }

        public String getJump_where() {
            return jump_where;
        }

        public String getYear() {
            return year;
        }

        public String getDate() {
            return date;
        }

        public DetectBean getDetect() {
            return detect;
        }

        public SkinanalyzeBean getSkinanalyze() {
            return skinanalyze;
        }

        public FacialfeaturesBean getFacialfeatures() {
            return facialfeatures;
        }

        /**
         * Getters hand back the stored object itself, not a copy, so a caller that edits a
         * returned list changes what every later reader of this result sees.
         */
        public CollectionsBean getCollections() {
            return collections;
        }

        public SiteConfigBean getSite_config() {
            return site_config;
        }

        public static class DetectBean implements Serializable {

            /**
             * May be null or empty. Taking the first face with get(0) throws
             * IndexOutOfBoundsException on an empty list, so check size first.
             */
            private List<FacesBean> faces;

            public List<FacesBean> getFaces() {
                return faces;
            }

            /**
             * Holds one face's attributes; getAttributes() is null when the face has none, so
             * check it before reading any group.
             */
            public static class FacesBean implements Serializable {

                private AttributesBean attributes;

                public AttributesBean getAttributes() {
                    return attributes;
                }

                /**
                 * Four attribute groups, each a separate object that is null when missing, so one
                 * present group says nothing about the others.
                 */
                public static class AttributesBean implements Serializable {

                    private BeautyBean beauty;
                    private AgeBean age;
                    private SkinstatusBean skinstatus;
                    private EmotionBean emotion;

                    public BeautyBean getBeauty() {
                        return beauty;
                    }

                    public AgeBean getAge() {
                        return age;
                    }

                    public SkinstatusBean getSkinstatus() {
                        return skinstatus;
                    }

                    public EmotionBean getEmotion() {
                        return emotion;
                    }

                    public static class BeautyBean implements Serializable {

                        /**
                         * A missing score reads as 0.0, which looks the same as a real score of 0.
                         */
                        private double male_score;

                        public double getMale_score() {
                            return male_score;
                        }
                    }

                    public static class AgeBean implements Serializable {

                        /**
                         * An int, so a missing age reads as 0.
                         */
                        private int value;

                        public int getValue() {
                            return value;
                        }
                    }

                    /**
                     * acne and dark_circle here are doubles and are kept apart from
                     * SkinanalyzeBean's int acne and dark_circle flags. Reading one tells nothing
                     * about the other, and neither is derived from the other here.
                     */
                    public static class SkinstatusBean implements Serializable {

                        private double health;
                        private double stain;
                        private double dark_circle;
                        private double acne;

                        public double getHealth() {
                            return health;
                        }

                        public double getStain() {
                            return stain;
                        }

                        public double getDark_circle() {
                            return dark_circle;
                        }

                        public double getAcne() {
                            return acne;
                        }
                    }

                    /**
                     * Seven independent doubles. Nothing here picks the largest, so a caller
                     * wanting the dominant emotion compares all seven itself. Example: anger 0.1,
                     * happiness 92.3 and neutral 7.6, with the rest 0, gives happiness.
                     */
                    public static class EmotionBean implements Serializable {

                        private double anger;
                        private double disgust;
                        private double fear;
                        private double happiness;
                        private double neutral;
                        private double sadness;
                        private double surprise;

                        public double getAnger() {
                            return anger;
                        }

                        public double getDisgust() {
                            return disgust;
                        }

                        public double getFear() {
                            return fear;
                        }

                        public double getHappiness() {
                            return happiness;
                        }

                        public double getNeutral() {
                            return neutral;
                        }

                        public double getSadness() {
                            return sadness;
                        }

                        public double getSurprise() {
                            return surprise;
                        }
                    }
                }
            }
        }

        /**
         * One problem per field; each holds value 1 when the problem was found, 0 otherwise.
         */
        public static class SkinanalyzeBean implements Serializable {

            /**
             * Read through SkinTypeBean, not ValueBean, so it takes two calls:
             * getSkin_type().getSkin_type().
             */
            private SkinTypeBean skin_type;
            /**
             * Pores come per area (forehead, both cheeks, jaw), so a caller wanting one pores
             * answer combines all four. Example: values 0, 1, 0, 0 mean pores were found on the
             * left cheek only.
             */
            private ValueBean pores_forehead;
            private ValueBean pores_left_cheek;
            private ValueBean pores_right_cheek;
            private ValueBean pores_jaw;
            private ValueBean eye_pouch;
            private ValueBean dark_circle;
            private ValueBean forehead_wrinkle;
            private ValueBean crows_feet;
            private ValueBean eye_finelines;
            private ValueBean glabella_wrinkle;
            private ValueBean nasolabial_fold;
            private ValueBean acne;
            private ValueBean skin_spot;
            private ValueBean mole;
            /**
             * One entry per eye, left and right, read and checked separately.
             */
            private ValueBean left_eyelids;
            private ValueBean right_eyelids;

            public SkinTypeBean getSkin_type() {
                return skin_type;
            }

            /**
             * Each getter returns the ValueBean, which is null when the entry is missing;
             * getPores_forehead().getValue() then throws NullPointerException.
             */
            public ValueBean getPores_forehead() {
                return pores_forehead;
            }

            public ValueBean getPores_left_cheek() {
                return pores_left_cheek;
            }

            public ValueBean getPores_right_cheek() {
                return pores_right_cheek;
            }

            public ValueBean getPores_jaw() {
                return pores_jaw;
            }

            public ValueBean getEye_pouch() {
                return eye_pouch;
            }

            public ValueBean getDark_circle() {
                return dark_circle;
            }

            public ValueBean getForehead_wrinkle() {
                return forehead_wrinkle;
            }

            public ValueBean getCrows_feet() {
                return crows_feet;
            }

            public ValueBean getEye_finelines() {
                return eye_finelines;
            }

            public ValueBean getGlabella_wrinkle() {
                return glabella_wrinkle;
            }

            public ValueBean getNasolabial_fold() {
                return nasolabial_fold;
            }

            public ValueBean getAcne() {
                return acne;
            }

            public ValueBean getSkin_spot() {
                return skin_spot;
            }

            public ValueBean getMole() {
                return mole;
            }

            public ValueBean getLeft_eyelids() {
                return left_eyelids;
            }

            public ValueBean getRight_eyelids() {
                return right_eyelids;
            }

            public static class SkinTypeBean implements Serializable {

                private int skin_type;

                public int getSkin_type() {
                    return skin_type;
                }
            }

            /**
             * Shared by every flag field. value defaults to 0 when absent, which reads the same as
             * not found.
             */
            public static class ValueBean implements Serializable {

                private int value;

                public int getValue() {
                    return value;
                }
            }
        }

        public static class FacialfeaturesBean implements Serializable {

            /**
             * A bare double, not wrapped in its own class like the other features; it reads 0.0
             * when missing.
             */
            private double golden_triangle;
            private FaceBean face;
            private JawBean jaw;
            private EyebrowBean eyebrow;
            private EyesBean eyes;
            private NoseBean nose;
            private MouthBean mouth;
            private ThreePartsBean three_parts;
            private FiveEyesBean five_eyes;

            public double getGolden_triangle() {
                return golden_triangle;
            }

            public FaceBean getFace() {
                return face;
            }

            public JawBean getJaw() {
                return jaw;
            }

            public EyebrowBean getEyebrow() {
                return eyebrow;
            }

            public EyesBean getEyes() {
                return eyes;
            }

            public NoseBean getNose() {
                return nose;
            }

            public MouthBean getMouth() {
                return mouth;
            }

            public ThreePartsBean getThree_parts() {
                return three_parts;
            }

            public FiveEyesBean getFive_eyes() {
                return five_eyes;
            }

            public static class FaceBean implements Serializable {

                /**
                 * Kept as free text; nothing in these feature classes limits which type names can
                 * appear, and each may be null.
                 */
                private String face_type;

                public String getFace_type() {
                    return face_type;
                }
            }

            public static class JawBean implements Serializable {

                private String jaw_type;

                public String getJaw_type() {
                    return jaw_type;
                }
            }

            public static class EyebrowBean implements Serializable {

                private String eyebrow_type;

                public String getEyebrow_type() {
                    return eyebrow_type;
                }
            }

            public static class EyesBean implements Serializable {

                private String eyes_type;

                public String getEyes_type() {
                    return eyes_type;
                }
            }

            public static class NoseBean implements Serializable {

                private String nose_type;

                public String getNose_type() {
                    return nose_type;
                }
            }

            public static class MouthBean implements Serializable {

                private String mouth_type;

                public String getMouth_type() {
                    return mouth_type;
                }
            }

            /**
             * Upper, middle and lower thirds of the face.
             */
            public static class ThreePartsBean implements Serializable {

                private OnePartBean one_part;
                private TwoPartBean two_part;
                private ThreePartBean three_part;

                public OnePartBean getOne_part() {
                    return one_part;
                }

                public TwoPartBean getTwo_part() {
                    return two_part;
                }

                public ThreePartBean getThree_part() {
                    return three_part;
                }

                /**
                 * OnePartBean, TwoPartBean and ThreePartBean share one shape: a result String plus
                 * a length and a ratio as doubles. Each field carries its part's prefix (faceup,
                 * facemid, facedown), so one class with shared field names could not stand in for
                 * all three.
                 */
                public static class OnePartBean implements Serializable {

                    private String faceup_result;
                    private double faceup_length;
                    private double faceup_ratio;

                    public String getFaceup_result() {
                        return faceup_result;
                    }

                    public double getFaceup_length() {
                        return faceup_length;
                    }

                    public double getFaceup_ratio() {
                        return faceup_ratio;
                    }
                }

                public static class TwoPartBean implements Serializable {

                    private String facemid_result;
                    private double facemid_length;
                    private double facemid_ratio;

                    public String getFacemid_result() {
                        return facemid_result;
                    }

                    public double getFacemid_length() {
                        return facemid_length;
                    }

                    public double getFacemid_ratio() {
                        return facemid_ratio;
                    }
                }

                public static class ThreePartBean implements Serializable {

                    private String facedown_result;
                    private double facedown_length;
                    private double facedown_ratio;

                    public String getFacedown_result() {
                        return facedown_result;
                    }

                    public double getFacedown_length() {
                        return facedown_length;
                    }

                    public double getFacedown_ratio() {
                        return facedown_ratio;
                    }
                }
            }

            /**
             * Left eye gap, right eye gap and the gap between the eyes.
             */
            public static class FiveEyesBean implements Serializable {

                /**
                 * Class names do not follow the data: getFive_eye() gives the left-eye fields,
                 * getOne_eye() the right-eye fields and getThree_eye() the eyein fields.
                 */
                private FiveEyeBean five_eye;
                private OneEyeBean one_eye;
                private ThreeEyeBean three_eye;

                public FiveEyeBean getFive_eye() {
                    return five_eye;
                }

                public OneEyeBean getOne_eye() {
                    return one_eye;
                }

                public ThreeEyeBean getThree_eye() {
                    return three_eye;
                }

                public static class FiveEyeBean implements Serializable {

                    /**
                     * Same shape as the three-parts classes: a result String plus length and ratio
                     * doubles, each field prefixed by the gap it describes.
                     */
                    private String lefteye_empty_result;
                    private double lefteye_empty_length;
                    private double lefteye_empty_ratio;

                    public String getLefteye_empty_result() {
                        return lefteye_empty_result;
                    }

                    public double getLefteye_empty_length() {
                        return lefteye_empty_length;
                    }

                    public double getLefteye_empty_ratio() {
                        return lefteye_empty_ratio;
                    }
                }

                public static class OneEyeBean implements Serializable {

                    private String righteye_empty_result;
                    private double righteye_empty_length;
                    private double righteye_empty_ratio;

                    public String getRighteye_empty_result() {
                        return righteye_empty_result;
                    }

                    public double getRighteye_empty_length() {
                        return righteye_empty_length;
                    }

                    public double getRighteye_empty_ratio() {
                        return righteye_empty_ratio;
                    }
                }

                public static class ThreeEyeBean implements Serializable {

                    private String eyein_result;
                    private double eyein_length;
                    private double eyein_ratio;

                    public String getEyein_result() {
                        return eyein_result;
                    }

                    public double getEyein_length() {
                        return eyein_length;
                    }

                    public double getEyein_ratio() {
                        return eyein_ratio;
                    }
                }
            }
        }

        /**
         * Courses recommended for each problem area. Every list has its own item type, as the
         * screens' adapters name them; all share the course fields of CourseBean.
         */
        public static class CollectionsBean implements Serializable {

            /**
             * These names differ from SiteConfigBean's: pore here against pores there, and wrinkle
             * against wrinkles. chambers, triangle and face_shape have no SiteConfigBean entry,
             * and SiteConfigBean's facial has no list here.
             */
            private List<PoreBean> pore;
            private List<EyesBeanX> eyes;
            private List<WrinkleBean> wrinkle;
            private List<FaceBeanX> face;
            private List<ChambersBean> chambers;
            private List<TriangleBean> triangle;
            private List<FaceShapeBean> face_shape;

            public List<PoreBean> getPore() {
                return pore;
            }

            public List<EyesBeanX> getEyes() {
                return eyes;
            }

            public List<WrinkleBean> getWrinkle() {
                return wrinkle;
            }

            public List<FaceBeanX> getFace() {
                return face;
            }

            public List<ChambersBean> getChambers() {
                return chambers;
            }

            public List<TriangleBean> getTriangle() {
                return triangle;
            }

            public List<FaceShapeBean> getFace_shape() {
                return face_shape;
            }

            /**
             * Shared course record. Its fields are private, so the subclasses below reach them
             * only through these getters.
             */
            public static class CourseBean implements Serializable {

                /**
                 * id, collection, study_num and is_vip are ints that read 0 when missing. duration
                 * is a String, so nothing here can sum or compare it as a number.
                 */
                private int id;
                private String name;
                private String image;
                private String duration;
                private int collection;
                private int study_num;
                private String suggest;
                /**
                 * share_image and video_url, like image, are kept exactly as given; nothing here
                 * checks that they are non-empty.
                 */
                private String share_image;
                private String effect;
                private String video_url;
                private int is_vip;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getDuration() {
                    return duration;
                }

                public int getCollection() {
                    return collection;
                }

                public int getStudy_num() {
                    return study_num;
                }

                public String getSuggest() {
                    return suggest;
                }

                public String getShare_image() {
                    return share_image;
                }

                public String getEffect() {
                    return effect;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public int getIs_vip() {
                    return is_vip;
                }
            }

            /**
             * The subclasses add nothing and differ only in type, so any list item can be passed
             * wherever a CourseBean is taken. Each one is Serializable through CourseBean.
             */
            public static class PoreBean extends CourseBean {
            }

            public static class EyesBeanX extends CourseBean {
            }

            public static class WrinkleBean extends CourseBean {
            }

            public static class FaceBeanX extends CourseBean {
            }

            public static class ChambersBean extends CourseBean {
            }

            public static class TriangleBean extends CourseBean {
            }

            public static class FaceShapeBean extends CourseBean {
            }
        }

        /**
         * Which result cards to show: show_nums is how many problems of that area to list.
         */
        public static class SiteConfigBean implements Serializable {

            /**
             * All five areas use the same ShowBean, so a missing area gives a null ShowBean rather
             * than a default count.
             */
            private ShowBean pores;
            private ShowBean eyes;
            private ShowBean wrinkles;
            private ShowBean face;
            private ShowBean facial;

            public ShowBean getPores() {
                return pores;
            }

            public ShowBean getEyes() {
                return eyes;
            }

            public ShowBean getWrinkles() {
                return wrinkles;
            }

            public ShowBean getFace() {
                return face;
            }

            public ShowBean getFacial() {
                return facial;
            }

            public static class ShowBean implements Serializable {

                /**
                 * Kept as a String, so a caller needing a count must parse it. Example:
                 * Integer.parseInt("3") gives 3, while null or non-numeric text throws.
                 */
                private String show_nums;

                public String getShow_nums() {
                    return show_nums;
                }
            }
        }
    }
}
