/*
 * Screen that hosts AssignUsersFragment for one permission. Injection in initLayout fills workers
 * and permissionId, and onCreate builds the fragment from them and places it in flContent. The
 * toolbar check item asks the fragment to act on its chosen users. Every exit through finish
 * reports RESULT_OK to the caller.
 */
package com.privovio.policy.ui.permission.assignment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.mvp.MvpActivity
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.assignment.users.AssignUsersFragment
import javax.inject.Inject

class FirstInPersonAssignmentActivity : MvpActivity<AssignmentPresenter>(), AssignmentView {

    /**
     * Nullable, and passed to the fragment unchanged, so an absent worker list reaches the
     * fragment as null.
     */
    @Inject
    @JvmField
    var workers: ArrayList<PermissionWorker>? = null

    @Inject
    @JvmField
    var permissionId: String = ""

    lateinit var mFragment: AssignUsersFragment

    override fun getLayoutId(): Int {
        return R.layout.activity_first_person_in_assignment
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun initLayout() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Workers and permissionId come from injection, so they must be set by
        // initLayout before this line runs.
        mFragment = AssignUsersFragment.newInstanceWithUsers(workers, permissionId)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContent, mFragment)
        transaction.commit()
    }

    /**
     * RESULT_OK is set on every finish, including the default back press, so the caller gets the
     * same result code whether or not users were chosen.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.policy_menu_permission_assign, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the check item is handled here; every item, this one included, still goes on to the
        // superclass.
        if (item.itemId == R.id.menu_check) {
            mFragment.onChooseUsers()
        }
        return super.onOptionsItemSelected(item)
    }
}
