// Stands in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingAction (no registry serves that
// library): an action without an argument, for commands and Messenger registrations.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
