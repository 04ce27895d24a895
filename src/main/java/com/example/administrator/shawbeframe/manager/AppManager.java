/*
 * Keeps a process-wide registry of open activities as weak references in a stack, so the registry
 * alone never holds an activity alive. Callers register each activity with addActivity, and the
 * newest entry counts as current. The finish and retain methods walk the stack, drop entries whose
 * activity was collected, and call finish() on the activities they remove. One instance is shared
 * through getAppManager, and appExit finishes everything before ending the process.
 */
package com.example.administrator.shawbeframe.manager;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * app 管理器 管理activity
 */
public class AppManager extends Application {
    private static AppManager instance;
    //弱引用
    private Stack<WeakReference<Activity>> activityStack;

    private AppManager() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        // Double-checked creation: the lock is taken only while no instance exists, and the inner
        // test stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /*****************
     * Activity 管理区
     ****************/
    /**
     * 清理弱引用
     */
    public void checkWeakReference() {
        // Deleting through the iterator's remove allows pruning during the walk without a
        // ConcurrentModificationException.
        if (activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 根据名字获取对应的activity
     *
     * @param clazz 类名(.class)
     * @return activity
     */
    public Activity getActivity(Class<?> clazz) {
        // Returns the oldest live activity whose class is exactly clazz. Subclasses don't match
        // because getClass().equals is used, and null comes back when nothing matches.
        if (activityStack != null) {
            for (WeakReference<Activity> activityWeakReference : activityStack) {
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    if (activity.getClass().equals(clazz)) {
                        return activity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 添加Activity 到堆栈
     */
    public void addActivity(Activity activity) {
        // No duplicate check is made, so adding the same activity twice gives it two entries.
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // Pruning first keeps lastElement from landing on an entry that was already cleared before
        // the call. The result is null for an empty stack.
        checkWeakReference();
        Activity activity = null;
        if ((activityStack != null) && (!activityStack.isEmpty())) {
            activity = activityStack.lastElement().get();
        }
        return activity;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Stops at the first entry holding this exact instance and prunes cleared entries met
        // before it. activity.finish() is called even when the activity was never in the stack.
        if ((activity != null) && (activityStack != null)) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Activity temp = iterator.next().get();
                    if (temp == null) {
                        iterator.remove();
                    } else if (temp == activity) {
                        iterator.remove();
                        break;
                    }
                } else {
                    break;
                }
            }
            activity.finish();
        }
    }

    /**
     * 移除指定的Activity  注意：没当前的finish
     */
    public void removeActivity(Activity activity) {
        // Same identity walk as finishActivity(Activity), but the activity is left running. Only
        // its first entry is removed.
        if ((activity != null) && (activityStack != null)) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Activity temp = iterator.next().get();
                    if (temp == null) {
                        iterator.remove();
                    } else if (temp == activity) {
                        iterator.remove();
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> clazz) {
        // Unlike the identity versions, this keeps scanning after a match, so every live activity
        // of exactly that class is removed and finished.
        if (activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                } else {
                    if (activity.getClass().equals(clazz)) {
                        iterator.remove();
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * 只保留指定的Activity
     */
    public void retainCurrentActivity(Activity activity) {
        // Keeps only entries whose activity equals the argument. Every other live activity is
        // removed and finished, and cleared entries are dropped. If the argument isn't in the
        // stack, no live entries remain.
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity temp = iterator.next().get();
            if (temp == null) {
                iterator.remove();
            } else {
                if (!temp.equals(activity)) {
                    iterator.remove();
                    temp.finish();
                }
            }
        }
    }

    /**
     * 只保留指定类名的Activity
     */
    public void retainCurrentActivity(Class<?> clazz) {
        // Every live instance of exactly clazz stays, in its original order.
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null) {
                iterator.remove();
            } else {
                if (!activity.getClass().equals(clazz)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 只剩最后一个activity
     */
    public void retainLastActivity() {
        try {
            // Works from the bottom of the stack. With live entries [A, B, C], size 3 gives two
            // passes, each taking index 0, so A and then B are finished and C, the newest,
            // remains. Exceptions are caught and printed.
            int activityCount = activityStack.size() - 1;
            for (int i = 0; i < activityCount; i++) {
                WeakReference<Activity> activityWeakReference = activityStack.get(0);
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activityStack.remove(activityWeakReference);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只剩第一个activity
     */
    public void retainFistActivity() {
        try {
            // Index 1 is read on every pass because each removal shifts later entries down. With
            // [A, B, C], passes i=1 and i=2 remove B and then C, leaving A.
            int activityCount = activityStack.size();
            for (int i = 1; i < activityCount; i++) {
                WeakReference<Activity> activityWeakReference = activityStack.get(1);
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activityStack.remove(activityWeakReference);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Activity 堆栈大小
     */
    public int getActivityStackSize() {
        // Counts cleared entries too, since nothing is pruned first.
        return activityStack.size();
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Every live activity is finished in stack order. The whole stack, cleared entries
        // included, is emptied only after the loop, so it isn't modified during the iteration.
        if (activityStack != null) {
            for (WeakReference<Activity> activityWeakReference : activityStack) {
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            activityStack.clear();
        }
    }

    /**
     * 退出应用程序
     */
    public void appExit() {
        try {
            // Tracked activities are asked to finish before System.exit(0) terminates the process.
            finishAllActivity();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
