/*
 * Holds one member of the property service team as plain Serializable fields with getters and
 * setters; profPhoto and link are kept as strings with no check on their form.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 物业服务团队成员（getPunitTeamList 返回的一项）
 */
public class HouseServiceTeam implements Serializable {
    /**
     * id stays 0 and every String stays null for any field never set.
     */
    private int id;
    private String name;
    private String title;
    private String profPhoto;
    private String link;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getProfPhoto() {
        return profPhoto;
    }

    public String getLink() {
        return link;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProfPhoto(String profPhoto) {
        this.profPhoto = profPhoto;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
