package com.privovio.data.models.facepp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A worker in the face management lists: who they are and the ids of their registered faces (none
 * means not registered). face_id is the face an operation works on.
 */
public class FaceManageResult {
    private String id;
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String avatar;
    @SerializedName("face_ids")
    private List<String> faceIds;
    private String face_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getFaceIds() {
        return faceIds;
    }

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }
}
