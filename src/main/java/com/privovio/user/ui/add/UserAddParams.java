package com.privovio.user.ui.add;

import com.privovio.data.models.nfc.NfcToken;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.SimpleWorkerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The add-user form as AddUserPresenter fills it and AddUserController shows it. Field names are
 * the ones both use; AddUserPresenter.createParam maps them to the request (alias is the e-mail,
 * email the first name, phone the last name, countryCode the employee number, userId the onboard
 * time in seconds, password the admin-set password).
 */
public class UserAddParams {
  public String alias;
  public String email;
  public String phone;
  public String countryCode;
  public String employeeId;
  public String jobTitle;
  public long userId;
  public String avatar;
  public File avatarFile;
  public Department department;
  public Department subDepartment;
  public ArrayList<Department> departments = new ArrayList<>();
  public List<Role> roles = new ArrayList<>();
  public ArrayList<SimpleWorkerInfo> workers = new ArrayList<>();
  public NfcToken nfcToken;
  /** The user sets their own password (true) or the admin sets it (false, see password). */
  public boolean passwordByUser = true;
  public String password;
  public boolean sendInvitation = true;
  public boolean mustVerifyEmail;
  public boolean mustChangePassword;

  /** The ids of the chosen report-to workers (empty when none). */
  public ArrayList<String> getWorkerIds() {
    ArrayList<String> ids = new ArrayList<>();
    if (workers != null) {
      for (SimpleWorkerInfo worker : workers) {
        ids.add(worker.getWorkerId());
      }
    }
    return ids;
  }
}
