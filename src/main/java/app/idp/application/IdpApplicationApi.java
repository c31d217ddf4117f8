package app.idp.application;

import com.privovio.data.models.JsonResult;
import com.privovio.data.models.idp.Application;
import com.privovio.data.models.idp.AssignUserParam;

import java.util.List;

import m.a.n_2;

/**
 * Applications tied to a user, looked up by user id.
 */
public interface IdpApplicationApi {

    n_2<JsonResult<List<Application>>> getUserApplicationList(String userId);

    n_2<JsonResult<Void>> unAssignUserApplication(AssignUserParam param);
}
