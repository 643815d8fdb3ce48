/*
 * Shows one tutorial page: it inflates the layout resource handed in by the pager adapter and tags
 * the inflated root with its page index under ViewIds.page_idx, so the pager's transformer can
 * find that page's effects.
 */
package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PageFragment extends Fragment {

    private int layoutRes = 0;
    private View pageView;
    private int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public PageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setLayoutRes and setPageIndex must run before the view is created; with layoutRes still
        // 0 the base Fragment's view is returned, untagged.
        if (this.layoutRes != 0) {
            this.pageView = inflater.inflate(this.layoutRes, container, false);
            if (this.pageView != null) {
                this.pageView.setTag(ViewIds.page_idx, this.pageIndex);
            }

            return this.pageView;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
