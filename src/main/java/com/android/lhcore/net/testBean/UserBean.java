/*
 * Holds a user record with its school, role, children, classes, parents and profile as plain
 * Serializable objects whose public fields are read back unchanged by matching getters. No
 * constructor or setter is defined, so every value comes from outside: object and list fields stay
 * null and int fields stay 0 until assigned. The nested types are inner, non-static classes, so
 * each instance belongs to an enclosing instance. The names Info and Subject are declared at
 * several levels, and the nearest declaration wins.
 */
package com.android.lhcore.net.testBean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    public String username;

    public String mobile;

    public String _id;

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Returns the boxed Boolean as stored, so it is null when isAuthorize was never set, and
     * unboxing that into a boolean throws NullPointerException.
     */
    public Boolean getAuthorize() {
        return isAuthorize;
    }

    public Boolean isAuthorize;

    public Role role;

    public School school;

    /**
     * Elements are the inner UserBean.Children type declared below; classes and parents likewise
     * use the inner Classes and Parents types.
     */
    public List<Children> children;

    public List<Classes> classes;

    public List<Parents> parents;

    private String women;

    /**
     * Resolves to UserBean.Info, the full profile type at the end of this class, not the two-field
     * Info types nested in Children and Parents.
     */
    public Info info;

    public Role getRole() { return role; }

    public School getSchool() { return school; }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean; the
     * same holds for every list getter here.
     */
    public List<Children> getChildren() {
        return children;
    }

    public List<Classes> getClasses() {
        return classes;
    }

    public List<Parents> getParents() {
        return parents;
    }

    public Info getInfo() { return info; }

    /**
     * School record: string codes and contact details, the int sectionTime, and lists of images,
     * subjects, badges and semester-date strings.
     */
    public class School  implements Serializable {

        public String _id;

        public String xxdm;

        public String xxyzbm;

        public String xxywmc;

        public String zzjgm;

        public String xzqhm;

        public String xqr;

        /**
         * A primitive, so a missing value reads as 0 and cannot be told apart from a real 0.
         */
        public int sectionTime;

        public String adress;

        public String name;

        public String email;

        public String phone;

        public String czdh;

        public String jxny;

        public List<Images> images;

        /**
         * School.Subject here, holding _id and name; Info.Subject further down holds label and key
         * instead, so the two lists are not interchangeable.
         */
        public List<Subject> subject;

        public List<Badge> badge;

        public List<String> semesterDate;

        public String getXzqhm() {
            return xzqhm;
        }

        public String getZzjgm() {
            return zzjgm;
        }

        public String getJxny() {
            return jxny;
        }

        public String getAdress() {
            return adress;
        }

        public String getXxywmc() {
            return xxywmc;
        }

        public int getSectionTime() {
            return sectionTime;
        }

        public String getXxdm() {
            return xxdm;
        }

        public String getXxyzbm() {
            return xxyzbm;
        }

        public String getPhone() {
            return phone;
        }

        public String getCzdh() {
            return czdh;
        }

        public String getName() {
            return name;
        }

        public String getXqr() {
            return xqr;
        }

        public String get_id() {
            return _id;
        }

        public String getEmail() {
            return email;
        }

        public List<String> getSemesterDate() {
            return semesterDate;
        }

        public List<Images> getImages() {
            return images;
        }

        public List<Subject> getSubject() {
            return subject;
        }

        public List<Badge> getBadge() {
            return badge;
        }

        /**
         * Image entry of uid and url; Badge below has the same two fields but is a separate type,
         * so an Images instance cannot stand in for a Badge.
         */
        public class Images  implements Serializable {

            public String uid;

            public String url;

            public String getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }
        }


        public class Subject  implements Serializable {

            public String _id;

            public String name;

            public String getName() {
                return name;
            }

            public String get_id() {
                return _id;
            }
        }


        public class Badge  implements Serializable {

            public String uid;

            public String url;

            public String getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }
        }

    }

    /**
     * Role record with id, key, role name and an int order, which reads 0 when unset.
     */
    public class Role  implements Serializable {

        public String _id;

        public String key;

        public String rolename;

        public int order;

        public String getRolename() {
            return rolename;
        }

        public String get_id() {
            return _id;
        }

        public String getKey() {
            return key;
        }

        public int getOrder() {
            return order;
        }
    }

    /**
     * Child entry with id, username and its own two-field Info of name and extra, separate from
     * the full UserBean.Info.
     */
    public class Children  implements Serializable {


        /**
         * Resolves to Children.Info, because the nested declaration hides UserBean.Info inside
         * this class.
         */
        public Info info;

        public String _id;

        public String username;

        public String get_id() {
            return _id;
        }

        public String getUsername() {
            return username;
        }

        public Info getInfo() {
            return info;
        }

        /**
         * Holds the same name and extra fields as Parents.Info, yet the types are distinct, so one
         * cannot be assigned to the other.
         */
        public class Info  implements Serializable {
            public String extra;

            public String name;

            public String getExtra() {
                return extra;
            }

            public String getName() {
                return name;
            }
        }
    }


    /**
     * Class entry of name, type, remark and id, all strings that stay null until assigned.
     */
    public class Classes  implements Serializable {

        public String name;

        public String type;

        public String remark;

        public String _id;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String get_id() {
            return _id;
        }

        public String getType() {
            return type;
        }
    }


    /**
     * Matches Children field for field, with its own nested Info type.
     */
    public class Parents  implements Serializable {


        /**
         * Resolves to Parents.Info here, not to UserBean.Info.
         */
        public Info info;

        public String _id;

        public String username;

        public String get_id() {
            return _id;
        }

        public String getUsername() {
            return username;
        }

        public Info getInfo() {
            return info;
        }

        public class Info  implements Serializable {

            public String name;
            public String extra;

            public String getExtra() {
                return extra;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Full profile: mostly strings, two lists, and age, the only primitive, which reads 0 when
     * unset.
     */
    public class Info  implements Serializable {

        //通用信息
        public String gender;
        public String xx;
        public int age;
        public String zjxy;
        /**
         * Subject resolves to Info.Subject, the label and key pair declared below, not to
         * School.Subject.
         */
        public List<Subject> subject;    //用户学科
        public String name;
        public String sfzj;
        public String xh;
        public String xmpy;        //姓名拼音
        public String mobile;
        public List<String> hkszd;
        public String jg;
        public String dzyx;
        public String rxnyr;
        public String jkzk;
        public String zzmm;
        public String mz;          //用户民族
        public String yzbm;
        public String hxhz;
        public String xl;
        public String csrq;
        public String sfldrk;
        public String dszy;
        public String ywxm;
        public String headPic;
        public String csd;
        public String cym;
        public String tc;
        public String gj;

        public String getXx() {
            return xx;
        }

        public String getCsrq() {
            return csrq;
        }

        public String getJkzk() {
            return jkzk;
        }

        public String getGender() {
            return gender;
        }

        public String getXmpy() {
            return xmpy;
        }

        public String getZjxy() {
            return zjxy;
        }

        public String getSfldrk() {
            return sfldrk;
        }

        public String getHxhz() {
            return hxhz;
        }

        public String getYzbm() {
            return yzbm;
        }

        public String getZzmm() {
            return zzmm;
        }

        public String getDzyx() {
            return dzyx;
        }

        public String getDszy() {
            return dszy;
        }

        public String getGj() {
            return gj;
        }

        public String getMobile() {
            return mobile;
        }

        public String getYwxm() {
            return ywxm;
        }

        public String getMz() {
            return mz;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getTc() {
            return tc;
        }

        public String getXh() {
            return xh;
        }

        public String getXl() {
            return xl;
        }

        public String getCsd() {
            return csd;
        }

        public String getCym() {
            return cym;
        }

        public String getSfzj() {
            return sfzj;
        }

        public String getName() {
            return name;
        }

        public String getJg() {
            return jg;
        }

        public int getAge() {
            return age;
        }

        public String getRxnyr() {
            return rxnyr;
        }

        /**
         * Returns Info.Subject entries, read through getLabel and getKey rather than the getName
         * and get_id of School.Subject.
         */
        public List<Subject> getSubject() {
            return subject;
        }

        public List<String> getHkszd() {
            return hkszd;
        }

        /**
         * Label and key pair; only this type fills the subject list of Info.
         */
        public class Subject  implements Serializable {

            public String label;
            public String key;

            public String getLabel() {
                return label;
            }

            public String getKey() {
                return key;
            }
        }
    }
}
