/*
 * Epoxy list model for a team-member row built on TeamMemberModel, which owns the fields and the
 * holder. The fluent setters call onMutation() and write one inherited field. The
 * builder-interface methods, such as setOnListener, setEditable, setNameText and the *Alt
 * variants, forward to those setters. addTo records the model with its controller, handlePreBind
 * and handlePostBind check that its state has not changed since then, and unbind passes the holder
 * to an optional listener after the base class. equals and hashCode compare the same fields in the
 * same order.
 */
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
 * The TeamMemberModel.Holder type argument ties createNewHolder and the bind and unbind callbacks
 * to the holder declared in the base model.
 */
public class TeamMemberEpoxyModel extends TeamMemberModel implements GeneratedModel<TeamMemberModel.Holder>, TeamMemberModelBuilder {
    /**
     * The four lifecycle listeners below take part in equals and hashCode only by whether they are
     * null. Replacing one non-null cellClickListener with another therefore does not count as a model
     * change.
     */
    private OnModelBoundListener<TeamMemberEpoxyModel, TeamMemberModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TeamMemberEpoxyModel, TeamMemberModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<TeamMemberEpoxyModel, TeamMemberModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TeamMemberEpoxyModel, TeamMemberModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Every content setter calls onMutation() before it writes its field and returns this, so calls can be
     * chained. Keep that order when adding a setter.
     */
    public TeamMemberEpoxyModel setAvatar(String userId) {
        onMutation();
        this.userId = userId;
        return this;
    }

    @Override
    protected TeamMemberModel.Holder createNewHolder() {
        return new TeamMemberModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the holder when no other layout has been set on the
        // model.
        return LayoutIds.uum_team_member;
    }

    /**
     * deleteClickListener is compared with its own equals. A listener object that does not
     * override equals compares by identity, so a new instance on each build marks the model as
     * changed.
     */
    public TeamMemberEpoxyModel setDelListener(ModelClickListener<TeamMemberModel> deleteClickListener) {
        onMutation();
        this.deleteClickListener = deleteClickListener;
        return this;
    }

    /**
     * The name says edit, but the value is stored in swipeEnabled. setEditable forwards here, and
     * toString prints the value as editEnable.
     */
    public TeamMemberEpoxyModel setEditEnable(boolean swipeEnabled) {
        onMutation();
        this.swipeEnabled = swipeEnabled;
        return this;
    }

    public TeamMemberEpoxyModel setEmail(String mail) {
        onMutation();
        this.mail = mail;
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
    public TeamMemberModelBuilder setOnDeleteListener(ModelClickListener cellClickListener) {
        // Takes a raw ModelClickListener and hands it to the typed setter, so the element type is
        // not checked at this call.
        setDelListener(cellClickListener);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setEditable(boolean editable) {
        setEditEnable(editable);
        return this;
    }

    /**
     * Being leader is stored in roleVisible.
     */
    public TeamMemberEpoxyModel setLeader(boolean roleVisible) {
        onMutation();
        this.roleVisible = roleVisible;
        return this;
    }

    public TeamMemberEpoxyModel setItemManager(SwipeItemManager extraBinder) {
        onMutation();
        // extraBinder is compared through its own equals in equals and hashed last in hashCode.
        this.extraBinder = extraBinder;
        return this;
    }

    public TeamMemberEpoxyModel setLastName(String lastName) {
        onMutation();
        this.lastName = lastName;
        return this;
    }

    public TeamMemberEpoxyModel setListener(ModelClickListener<TeamMemberModel> cellClickListener) {
        onMutation();
        this.cellClickListener = cellClickListener;
        return this;
    }

    public TeamMemberEpoxyModel setName(String nickName) {
        onMutation();
        // The display name is stored in nickName, and setNameText forwards here.
        this.nickName = nickName;
        return this;
    }

    @Override
    public TeamMemberModelBuilder setStableIdText(CharSequence sequence) {
        setStableIdString(sequence);
        return this;
    }

    @Override
    public void unbind(TeamMemberModel.Holder holder) {
        // The superclass unbind runs first. The unbind cellClickListener then sees the holder after the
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
        // super.addTo must run before addWithDebugValidation so the recorded state belongs to a
        // model already in the controller. Both bind-time checks compare against that record.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(TeamMemberModel.Holder holder, int position) {
        // The bound cellClickListener runs first and the state check second. Any field change the cellClickListener
        // makes during bind is then caught and reported with the message below.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TeamMemberModel.Holder holder, int position) {
        // Runs before the view is bound and catches any setter called between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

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
        // userId and the name and mail strings are compared with String.equals, with null equal
        // only to null.
        if (this.userId == null ? that.userId != null : !this.userId.equals(that.userId)) {
            return false;
        }
        if (this.firstName == null ? that.firstName != null : !this.firstName.equals(that.firstName)) {
            return false;
        }
        if (this.lastName == null ? that.lastName != null : !this.lastName.equals(that.lastName)) {
            return false;
        }
        if (this.nickName == null ? that.nickName != null : !this.nickName.equals(that.nickName)) {
            return false;
        }
        if (this.mail == null ? that.mail != null : !this.mail.equals(that.mail)) {
            return false;
        }
        if (this.roleVisible != that.roleVisible) {
            return false;
        }
        if (this.cellClickListener == null ? that.cellClickListener != null : !this.cellClickListener.equals(that.cellClickListener)) {
            return false;
        }
        if (this.swipeEnabled != that.swipeEnabled) {
            return false;
        }
        if (this.deleteClickListener == null ? that.deleteClickListener != null : !this.deleteClickListener.equals(that.deleteClickListener)) {
            return false;
        }
        // deletable and longClickListener have no setter in this class but are still compared, so
        // values set elsewhere affect diffing.
        if (this.deletable != that.deletable) {
            return false;
        }
        if (this.longClickListener == null ? that.longClickListener != null : !this.longClickListener.equals(that.longClickListener)) {
            return false;
        }
        // extraBinder is the last field, so its equals result is returned directly. When this side
        // is null, the two models are equal only if the other side is null too.
        if (this.extraBinder != null) {
            return this.extraBinder.equals(that.extraBinder);
        }
        if (that.extraBinder != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. int overflow wraps, which is harmless here. Example: with
        // result 7 and roleVisible true, 31 * 7 + 1 = 218.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The content fields are hashed in the same order equals compares them, with null mapped
        // to 0.
        result = 31 * result + (this.userId != null ? this.userId.hashCode() : 0);
        result = 31 * result + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = 31 * result + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = 31 * result + (this.nickName != null ? this.nickName.hashCode() : 0);
        result = 31 * result + (this.mail != null ? this.mail.hashCode() : 0);
        result = 31 * result + (this.roleVisible ? 1 : 0);
        result = 31 * result + (this.cellClickListener != null ? this.cellClickListener.hashCode() : 0);
        result = 31 * result + (this.swipeEnabled ? 1 : 0);
        result = 31 * result + (this.deleteClickListener != null ? this.deleteClickListener.hashCode() : 0);
        // deletable and longClickListener are hashed as well, so a change to either is caught by
        // the state checks as well as by diffing.
        result = 31 * result + (this.deletable ? 1 : 0);
        result = 31 * result + (this.longClickListener != null ? this.longClickListener.hashCode() : 0);
        result = 31 * result + (this.extraBinder != null ? this.extraBinder.hashCode() : 0);
        return result;
    }

    @Override
    public TeamMemberModelBuilder setAvatarAlt(String userId) {
        setAvatar(userId);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setOnListener(ModelClickListener cellClickListener) {
        // Forwards a raw listener into the typed setListener, which stores it in
        // cellClickListener.
        setListener(cellClickListener);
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
        // Both id overloads route through the stable-id setters. Those setters call super.id,
        // which keeps the call from coming back into these overrides.
        setStableId(j);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setEmailAlt(String mail) {
        setEmail(mail);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        setStableIdString(charSequence);
        return this;
    }

    @Override
    public TeamMemberModelBuilder setItemManagerAlt(SwipeItemManager extraBinder) {
        setItemManager(extraBinder);
        return this;
    }

    @Override
    public String toString() {
        // Labels follow the builder names rather than the fields: the roleVisible field prints as
        // isLeader.
        return "TeamMemberModel_{avatar=" + this.userId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", name=" + this.nickName + ", email=" + this.mail + ", isLeader=" + this.roleVisible + ", listener=" + this.cellClickListener + ", editEnable=" + this.swipeEnabled + ", delListener=" + this.deleteClickListener + ", showDelete=" + this.deletable + ", longClickListener=" + this.longClickListener + ", itemManager=" + this.extraBinder + "}" + super.toString();
    }
}
