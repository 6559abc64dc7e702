// Stands in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingCommand (no registry serves that
// library): a command that bound views (clicks, text changes) run.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {

    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /** Runs the action, if this command was made with one. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** Hands the parameter to the consumer, if this command was made with one. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
