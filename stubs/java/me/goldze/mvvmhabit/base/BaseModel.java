// Stands in for MVVMHabit's me.goldze.mvvmhabit.base.BaseModel (no registry serves that library):
// the base of the app's repository, the model a BaseViewModel holds.
package me.goldze.mvvmhabit.base;

public class BaseModel {

    public BaseModel() {
    }
}
