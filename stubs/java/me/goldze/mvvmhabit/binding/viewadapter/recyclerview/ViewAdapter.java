// Stands in for MVVMHabit's me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter (no registry
// serves that library): the layout-manager binding adapter that the app's data-binding classes call.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
