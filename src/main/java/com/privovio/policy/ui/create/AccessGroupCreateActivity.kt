/*
 * Hosts the multi-step flow for creating a door access group, starting with SetDoorFragment as the
 * root screen. Each step fragment casts its host to this activity, writes its part into one shared
 * parameter builder through the setter methods, and sets up the toolbar's Next button for itself.
 * buildGroupParam then adds the company, the fixed permission type and the checked building, and
 * returns the same builder for the caller to build. The builder lives only as long as this
 * activity, so Cancel, which finishes the activity, drops everything gathered so far.
 */
package com.privovio.policy.ui.create

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.resources.BaseActivity
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.permission.ImmutableAddOrUpdatePermissionGroupParam
import com.privovio.data.models.permission.ImmutablePermissionGroupItemParam
import com.privovio.data.models.permission.ImmutablePermissionGroupUsersParam
import com.privovio.data.models.permission.PermissionGroupItem
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.create.door.SetDoorFragment
import javax.inject.Inject
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class AccessGroupCreateActivity : BaseActivity() {
    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var locationPreference: LocationPreferences
    /**
     * A mutable builder shared by every step. Each setter overwrites only its own field, so
     * running a step again replaces that step's earlier values rather than adding to them.
     */
    private val paramBuilder: ImmutableAddOrUpdatePermissionGroupParam.Builder = ImmutableAddOrUpdatePermissionGroupParam.builder()

    override fun getLayoutId(): Int {
        return R.layout.policy_activity_create
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both injected fields are set before the base
        // class does its setup and before any fragments it restores can reach them.
        AccessPolicyComponentProvider.inject(this)

        super.onCreate(savedInstanceState)
        // Clears the default title so the toolbar shows only the cancel and next controls.
        title = ""
        // The door step is the first screen. Later steps are pushed on top of it with start().
        loadRootFragment(R.id.container, SetDoorFragment())
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { finish() }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // Later steps slide in and out horizontally as they are pushed and popped.
        return DefaultHorizontalAnimator()
    }

    /**
     * Returns the builder itself, not a built object. Company and site are read at call time, so
     * they reflect the session and building selection current at that moment.
     */
    fun buildGroupParam(): ImmutableAddOrUpdatePermissionGroupParam.Builder {
        return paramBuilder.company_id(accountManager.getCompanyId()).permission_type("door_access").site_id(locationPreference.checkedBuildingId)
    }

    fun setPermissionItems(items: List<PermissionGroupItem>) {
        // Every item gets the fixed permission name "in_and_out_permission"; only id and type are
        // copied. Two selected doors give two item params, and an empty list sets an empty list.
        val permissionItems = items.map {
            ImmutablePermissionGroupItemParam.builder().item_id(it.item_id).item_type(it.item_type).permission_name("in_and_out_permission").build()
        }
        paramBuilder.permission_items(permissionItems)
    }

    fun setPermissionUsers(users: PermissionUsers?) {
        // A users param is always set. When users is null, both by_departments and by_workers are
        // passed as null.
        paramBuilder.permission_users(
            ImmutablePermissionGroupUsersParam.builder().by_departments(users?.byDepartments).by_workers(users?.byWorkers).build()
        )
    }

    fun setScheduleId(scheduleId: String?) {
        // A null id is passed on to the builder unchanged.
        paramBuilder.schedule_id(scheduleId)
    }

    // Shows the back arrow instead of the cancel button when isRoot is true
    fun setupNextButton(isRoot: Boolean, text: String, enabled: Boolean = true, block: () -> Unit) {
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = if (isRoot) ContextCompat.getDrawable(this, R.drawable.uum_toolbar_back) else null
        findViewById<TextView>(R.id.tvCancel).visibility = if (isRoot) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvNext).text = text
        // A disabled button is also drawn at half opacity, so it looks inactive as well as
        // ignoring taps.
        findViewById<TextView>(R.id.tvNext).isEnabled = enabled
        findViewById<TextView>(R.id.tvNext).alpha = if (enabled) 1f else 0.5f
        // Each call replaces the previous listener, so only the step that configured the button
        // most recently receives Next taps.
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            block()
        }
    }
}
