// Stands in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingConsumer (no registry serves that
// library): an action taking one argument, for commands and Messenger registrations.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
