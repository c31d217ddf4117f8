/*
 * Lets the user edit a site's list of floors and hands the result back to the screen that opened
 * it. The floors live in EditFloorState inside the view model. invalidate copies that state into
 * EditFloorController, which draws the rows. Row events come back through the controller's
 * Callback and become view model edits. Leaving the screen always sends the named floors back with
 * RESULT_OK, and deleting a floor that already has an id first asks for confirmation.
 */
package com.ui.location.ui.site.floor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.di.LocationComponentProvider
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.da.AddFloor
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.location_activity_site_edit_floor.*

class EditFloorActivity : BaseMvrxActivity() {

    // The view model's companion factory casts the hosting activity and reads this field to build
    // the view model.
    @Inject lateinit var viewModelFactory: EditFloorViewModel.AssistedFactory
    @Inject lateinit var baseHelper: ErrorToaster
    @Inject lateinit var controller: EditFloorController

    private val viewModel: EditFloorViewModel by viewModel()

    // Fills the @Inject fields through the location module's component.
    override fun injectDependencies() {
        LocationComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.location_activity_site_edit_floor

    override fun onNavigateBack() {
        onBackPressed()
    }

    // Back never discards edits: it always returns the current floors as a result before
    // finishing.
    override fun onBackPressed() {
        withState(viewModel) { state ->
            returnFloors(state)
        }
    }

    /**
     * Returns the floors that have a name to the caller and closes the screen.
     */
    private fun returnFloors(state: EditFloorState) {
        val list = arrayListOf<AddFloor>()
        // Floors with a null or empty name are dropped, so floors "1F", "" and "2F" come back as a
        // list of two.
        state.floors.forEach { floor ->
            if (!floor.name.isNullOrEmpty()) {
                list.add(floor)
            }
        }
        val intent = Intent()
        // The caller reads the list under the key "VALUE", and it must be an ArrayList of
        // parcelables to fit this extra.
        intent.putParcelableArrayListExtra("VALUE", list)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun isBusinessOperation(): Boolean = true

    // MvRx calls this after each state change, so the controller always draws from the latest
    // floors, site id and edit flag.
    override fun invalidate() {
        withState(viewModel) { state ->
            controller.siteId = state.siteId
            controller.floors = state.floors
            controller.disableEdit = state.disableEdit
            controller.showContent(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.location_add_site_floor)
        // The callback below turns each row event into a view model call, and the row index always
        // refers to the floors list held in state.
        rvList.setController(controller)
        controller.callback = object : EditFloorController.Callback {
            override fun onAddFloor() {
                viewModel.addEmptyFloor()
            }

            override fun onNameChanged(index: Int, name: String) {
                viewModel.renameFloor(index, name)
            }

            override fun onDeleteFloor(index: Int) {
                withState(viewModel) { state ->
                    val floor = state.floors[index]
                    // Floors that were never saved are removed without asking
                    if (floor.id.isNullOrEmpty()) {
                        viewModel.removeFloor(index)
                    } else {
                        showDeleteConfirm(index)
                    }
                }
            }

            // Removal happens only when focus has left the field and the name is empty.
            override fun onNameFocusLost(index: Int, name: String, hasFocus: Boolean) {
                viewModel.removeIfBlank(index, name, hasFocus)
            }

        }
    }

    // The floor is removed only when the user confirms, and dismissing the dialog leaves the list
    // unchanged.
    private fun showDeleteConfirm(index: Int) {
        val tip = getString(R.string.location_delete_floor_tip)
        val builder = ConfirmDialogBuilder()
        builder.withTitle(tip)
        builder.withText(getString(R.string.uum_delete))
        builder.withTextColor(Color.parseColor("#ff3420"))
        builder.withCallBack(object : ConfirmDialogListener {
            override fun onConfirm() {
                viewModel.removeFloor(index)
            }
        })
        val dialog = builder.build()
        dialog.show(supportFragmentManager, "deleteFloor")
    }


}
