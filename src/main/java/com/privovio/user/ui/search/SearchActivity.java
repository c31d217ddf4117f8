/*
 * Each change of the search text either clears the results locally or calls
 * SearchPresenter.search. The presenter then answers through showResults, showEmpty, showError or
 * showKeyword. ResultAdapter holds teams and members in one mixed list and picks the row text and
 * target screen by each item's type. tvEmpty is shared by the no-result and error messages, and
 * every answer first closes the loading dialog.
 */
package com.privovio.user.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.LayoutIds;
import com.privovio.user.R;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;

import app.core.router.Router;
import app.mvp.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches teams and members by name ("/user/search"). SearchPresenter runs the search on each
 * change of the text; a tap opens the team ("/department/info") or the member ("/user/detail").
 */
public class SearchActivity extends MvpActivity<SearchPresenter> implements StaffSearchView {
  private final ResultAdapter adapter = new ResultAdapter();
  /**
   * One view for both the no-result and the error message. The text is set each time before it is
   * shown.
   */
  private TextView tvEmpty;

  @Override
  protected void initLayout() {
    // Fills this activity's injected fields through the shared user component.
    UserComponentProvider.INSTANCE.inject(this);
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.user_activity_search;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RecyclerView rvList = findViewById(ViewIds.rvList);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(adapter);
    tvEmpty = findViewById(ViewIds.tvEmpty);
    EditText etSearch = findViewById(ViewIds.etSearch);
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Whitespace-only text clears the rows and hides the message without asking the presenter.
        // Any other text is searched as typed, with its spaces kept.
        if (s.toString().trim().isEmpty()) {
          adapter.set(new ArrayList<>(), new ArrayList<>());
          tvEmpty.setVisibility(View.GONE);
        } else {
          presenter.search(s.toString());
        }
      }
    });
    // Cancel just closes the screen. No result is returned.
    findViewById(ViewIds.tvSearchCancel).setOnClickListener(v -> finish());
  }

  @Override
  public void showEmpty() {
    // Each presenter answer closes the loading dialog before changing the rows.
    dismissLoadingDialog();
    adapter.set(new ArrayList<>(), new ArrayList<>());
    tvEmpty.setText(R.string.user_search_empty);
    tvEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void showError() {
    dismissLoadingDialog();
    // A failed search also clears the rows of the previous search, so old results are not left
    // beside the error text.
    adapter.set(new ArrayList<>(), new ArrayList<>());
    tvEmpty.setText(R.string.user_search_error);
    tvEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void showResults(Pair<List<Department>, List<StaffInfo>> result) {
    dismissLoadingDialog();
    tvEmpty.setVisibility(View.GONE);
    // first holds the teams and second the members. Both must be non-null lists, because the
    // adapter calls addAll on each.
    adapter.set(result.first, result.second);
  }

  @Override
  public void showKeyword(String keyword) {
    adapter.keyword = keyword;
  }

  private final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Teams first and then members, in one list. The type of each item is checked again when it is
     * bound.
     */
    private final List<Object> items = new ArrayList<>();
    String keyword;

    void set(List<Department> departments, List<StaffInfo> staff) {
      items.clear();
      // With 2 teams and 3 members, positions 0 and 1 are teams and positions 2 to 4 are members.
      items.addAll(departments);
      items.addAll(staff);
      notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      TextView tv = new TextView(parent.getContext());
      tv.setMinHeight((int) (48 * parent.getResources().getDisplayMetrics().density));
      tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new RecyclerView.ViewHolder(tv) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      Object item = items.get(position);
      TextView tv = (TextView) holder.itemView;
      // Any item that is not a Department is cast to StaffInfo. set only ever adds these two
      // types.
      if (item instanceof Department) {
        Department department = (Department) item;
        tv.setText(department.getName());
        // The team screen is opened with only the team's id.
        tv.setOnClickListener(v -> Router.build("/department/info")
            .withString("EXTRA_DEPARTMENT_ID", department.getId())
            .navigate(SearchActivity.this));
      } else {
        StaffInfo staff = (StaffInfo) item;
        tv.setText(staff.getShowName());
        tv.setOnClickListener(v -> Router.build("/user/detail")
            .withString("EXTRA_STAFF_ID", staff.getId())
            .navigate(SearchActivity.this));
      }
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }
}
