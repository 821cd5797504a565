// Stand-in for Minecraft's GoalSelector: a mob's goals by priority; starts, ticks and stops them.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        goals.removeIf(w -> {
            if (!filter.test(w.getGoal())) return false;
            if (w.running) w.getGoal().stop();
            return true;
        });
    }

    public List<WrappedGoal> getAvailableGoals() {
        return goals;
    }

    /**
     * Every goal that can run runs at once here, while Minecraft's selector runs a goal only if no
     * higher-priority goal holds its control flags.
     */
    public void tick() {
        for (WrappedGoal w : List.copyOf(goals)) {
            Goal g = w.getGoal();
            if (w.running && !g.canContinueToUse()) {
                w.running = false;
                g.stop();
            } else if (!w.running && g.canUse()) {
                w.running = true;
                g.start();
            }
            if (w.running) g.tick();
        }
    }
}
