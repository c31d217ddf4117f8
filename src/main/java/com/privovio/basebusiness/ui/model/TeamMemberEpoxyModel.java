package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Row model for one team member, bound to the uum_team_member layout. Two models count as equal
 * only when every field listed in equals matches. Listeners set through setListener and
 * setDelListener are compared with equals, so passing a new lambda on each build makes the rows
 * differ and forces a rebind.
 */
public class TeamMemberEpoxyModel extends TeamMemberModel implements GeneratedModel<TeamMemberModel.Holder>, TeamMemberModelBuilder {
    /**
     * The four lifecycle listeners below take part in equals and hashCode only by whether they are
     * null. Replacing one non-null listener with another therefore does not count as a model
     * change.
     */
    private OnModelBoundListener<TeamMemberEpoxyModel, TeamMemberModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TeamMemberEpoxyModel, TeamMemberModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.r0<TeamMemberEpoxyModel, TeamMemberModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.q0<TeamMemberEpoxyModel, TeamMemberModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Every content setter calls onMutation() before it writes its field and returns this, so calls can be
     * chained. Keep that order when adding a setter.
     */
    public TeamMemberEpoxyModel setAvatar(String avatar) {
        onMutation();
        this.avatar = avatar;
        return this;
    }

    @Override
    protected TeamMemberModel.Holder F6() {
        return new TeamMemberModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.uum_team_member;
    }

    public TeamMemberEpoxyModel setDelListener(ModelClickListener<TeamMemberModel> delListener) {
        onMutation();
        this.delListener = delListener;
        return this;
    }

    public TeamMemberEpoxyModel setEditEnable(boolean editEnable) {
        onMutation();
        this.editEnable = editEnable;
        return this;
    }

    public TeamMemberEpoxyModel setEmail(String email) {
        onMutation();
        this.email = email;
        return this;
    }

    public TeamMemberEpoxyModel setFirstName(String firstName) {
        onMutation();
        this.firstName = firstName;
        return this;
    }

    /**
     * The id setters skip onMutation() and pass straight to super.id. The id is not one of the fields
     * compared in this class's equals.
     */
    public TeamMemberEpoxyModel setStableId(long stableId) {
        super.id(stableId);
        return this;
    }

    public TeamMemberEpoxyModel setStableIdString(CharSequence stableIdString) {
        super.id(stableIdString);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setOnDeleteListener(ModelClickListener listener) {
        setDelListener(listener);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setEditable(boolean editable) {
        setEditEnable(editable);
        return this;
    }

    public TeamMemberEpoxyModel setLeader(boolean leader) {
        onMutation();
        this.leader = leader;
        return this;
    }

    public TeamMemberEpoxyModel setItemManager(SwipeItemManager itemManager) {
        onMutation();
        this.itemManager = itemManager;
        return this;
    }

    public TeamMemberEpoxyModel setLastName(String lastName) {
        onMutation();
        this.lastName = lastName;
        return this;
    }

    public TeamMemberEpoxyModel setListener(ModelClickListener<TeamMemberModel> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public TeamMemberEpoxyModel setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public TeamMemberModelBuilder setStableIdText(CharSequence sequence) {
        setStableIdString(sequence);
        return this;
    }

    @Override
    public void unbind(TeamMemberModel.Holder holder) {
        // The superclass unbind runs first. The unbind listener then sees the holder after the
        // base class has finished with it.
        super.unbind(holder);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public TeamMemberModelBuilder setNameText(String s) {
        setName(s);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.b6 must run before c6, because both receive the same controller and the order is
        // kept as written.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(TeamMemberModel.Holder holder, int position) {
        // The bound listener runs first and the state check second. Any field change the listener
        // makes during bind is then caught and reported with the message below.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TeamMemberModel.Holder holder, int position) {
        // Fails the bind if the model's state differs from when it was added to the controller.
        // Change the model only before it is added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Field order here matches hashCode. Any field added to one must be added to the other, or
     * equal models could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamMemberEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TeamMemberEpoxyModel that = (TeamMemberEpoxyModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.avatar == null ? that.avatar != null : !this.avatar.equals(that.avatar)) {
            return false;
        }
        if (this.firstName == null ? that.firstName != null : !this.firstName.equals(that.firstName)) {
            return false;
        }
        if (this.lastName == null ? that.lastName != null : !this.lastName.equals(that.lastName)) {
            return false;
        }
        if (this.name == null ? that.name != null : !this.name.equals(that.name)) {
            return false;
        }
        if (this.email == null ? that.email != null : !this.email.equals(that.email)) {
            return false;
        }
        if (this.leader != that.leader) {
            return false;
        }
        if (this.listener == null ? that.listener != null : !this.listener.equals(that.listener)) {
            return false;
        }
        if (this.editEnable != that.editEnable) {
            return false;
        }
        if (this.delListener == null ? that.delListener != null : !this.delListener.equals(that.delListener)) {
            return false;
        }
        // showDelete and longClickListener have no setter in this class but are still compared, so
        // values set elsewhere affect diffing.
        if (this.showDelete != that.showDelete) {
            return false;
        }
        if (this.longClickListener == null ? that.longClickListener != null : !this.longClickListener.equals(that.longClickListener)) {
            return false;
        }
        // The last field decides the result directly. If a field is added after it, this early
        // return must become a plain mismatch check.
        if (this.itemManager != null) {
            return this.itemManager.equals(that.itemManager);
        }
        if (that.itemManager != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. int overflow wraps, which is harmless here. Example: with
        // result 7 and leader true, 31 * 7 + 1 = 218.
        int result = super.hashCode();
        // Listeners add 1 or 0 by presence only, which matches the null-only comparison in equals.
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.avatar != null ? this.avatar.hashCode() : 0);
        result = 31 * result + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = 31 * result + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.email != null ? this.email.hashCode() : 0);
        result = 31 * result + (this.leader ? 1 : 0);
        result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
        result = 31 * result + (this.editEnable ? 1 : 0);
        result = 31 * result + (this.delListener != null ? this.delListener.hashCode() : 0);
        result = 31 * result + (this.showDelete ? 1 : 0);
        result = 31 * result + (this.longClickListener != null ? this.longClickListener.hashCode() : 0);
        result = 31 * result + (this.itemManager != null ? this.itemManager.hashCode() : 0);
        return result;
    }

    @Override
    public TeamMemberModelBuilder setAvatarAlt(String avatar) {
        setAvatar(avatar);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setOnListener(ModelClickListener listener) {
        setListener(listener);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setLastNameAlt(String lastName) {
        setLastName(lastName);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setFirstNameAlt(String firstName) {
        setFirstName(firstName);
        return this;
    }

    @Override
    public EpoxyModel id(long j) {
        setStableId(j);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setEmailAlt(String email) {
        setEmail(email);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        setStableIdString(charSequence);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setItemManagerAlt(SwipeItemManager itemManager) {
        setItemManager(itemManager);
        return this;
    }

    @Override
    public String toString() {
        // Labels follow the builder names rather than the fields: the leader field prints as
        // isLeader.
        return "TeamMemberModel_{avatar=" + this.avatar + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", name=" + this.name + ", email=" + this.email + ", isLeader=" + this.leader + ", listener=" + this.listener + ", editEnable=" + this.editEnable + ", delListener=" + this.delListener + ", showDelete=" + this.showDelete + ", longClickListener=" + this.longClickListener + ", itemManager=" + this.itemManager + "}" + super.toString();
    }
}
