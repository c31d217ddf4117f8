/*
 * Queries a user's applications and removes a user's application assignment. Both calls return an
 * Observable of JsonResult, and the unassign result carries no payload (Void).
 */
package app.idp.application;

import com.privovio.data.models.JsonResult;
import com.privovio.data.models.idp.Application;
import com.privovio.data.models.idp.AssignUserParam;

import java.util.List;

import io.reactivex.Observable;

public interface IdpApplicationApi {

    Observable<JsonResult<List<Application>>> getUserApplicationList(String userId);

    Observable<JsonResult<Void>> unAssignUserApplication(AssignUserParam param);
}
