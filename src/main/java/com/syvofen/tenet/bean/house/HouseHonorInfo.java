/*
 * Holds the showcase section: its id and title plus the people shown, each a nested User of plain
 * text fields. The section and every User are Serializable, so the whole section can be serialized
 * as one tree.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;
import java.util.List;

/**
 * 物业风采版块（getPunitCommonInfo 的 show）：标题和人员列表
 */
public class HouseHonorInfo implements Serializable {
    private int id;
    private String title;
    /**
     * Null when the reply omits it; getUserList returns this list itself, so edits to it change
     * the bean.
     */
    private List<User> userList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    /**
     * 风采人员
     */
    public static class User implements Serializable {
        private String name;
        private String title;//职务
        /**
         * One string; splitting it into separate tags is left to the caller.
         */
        private String tags;
        /**
         * Kept as text; loading the picture is left to the caller.
         */
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
