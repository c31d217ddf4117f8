/*
 * Static helpers that read notification display models: they pull a summary text from a Display,
 * select action buttons by style, and decide whether a button is visible or enabled from the
 * statuses of the tasks it names. When a button carries a PriorityObject, each matching task is
 * ranked by getPriorityForStatus, lowest number first, and only the best-ranked task's status
 * decides. Without a PriorityObject, the first matching task in list order decides. getButtonText
 * picks a label keyed by a task's status.
 */
package com.privovio.basebusiness.helpers;

import android.text.TextUtils;

import com.privovio.data.models.notification.message.ButtonItem;
import com.privovio.data.models.notification.message.ButtonTextItem;
import com.privovio.data.models.notification.message.Custom;
import com.privovio.data.models.notification.message.Display;
import com.privovio.data.models.notification.message.DisplayBlocks;
import com.privovio.data.models.notification.message.PriorityObject;
import com.privovio.data.models.notification.message.Task;
import com.privovio.data.models.notification.message.TaskWithPriority;
import com.privovio.data.models.notification.message.payload.MessagePayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class MessageButtonUtils {
    /**
     * Order of preference: header brief, then the first body block of type "text" with non-null
     * text, then the header title. The title is tried only when the body or its blocks are null;
     * if blocks exist but none qualifies, the result is "". A text block with null content throws
     * NullPointerException through requireNonNull.
     */
    public static String getDisplayText(Display display) {
        if (display == null) return "";
        if (display.getHeader() != null && display.getHeader().getBrief() != null) {
            return display.getHeader().getBrief();
        }
        if (display.getBody() != null && display.getBody().getBlocks() != null) {
            List<DisplayBlocks> displayBlocksList = display.getBody().getBlocks();
            for (DisplayBlocks blocks : displayBlocksList) {
                if (blocks.getMsgType() != null && blocks.getMsgType().equals("text") && Objects.requireNonNull(blocks.getContent()).getText() != null) {
                    return blocks.getContent().getText();
                }
            }
        } else if (display.getHeader() != null && display.getHeader().getTitle() != null) {
            return display.getHeader().getTitle();
        }

        return "";
    }

    /**
     * Returns "" when the button, its onClick or the name is missing.
     */
    public static String getOnClickName(ButtonItem buttonItem) {
        if (buttonItem == null || buttonItem.getOnClick() == null || buttonItem.getOnClick().getName() == null)
            return "";
        return buttonItem.getOnClick().getName();
    }

    /**
     * Returns null when the button, onClick or params is missing; otherwise returns the params
     * body, which may itself be null.
     */
    public static MessagePayload getOnClickPayload(ButtonItem buttonItem) {
        if (buttonItem == null || buttonItem.getOnClick() == null || buttonItem.getOnClick().getParams() == null)
            return null;
        return buttonItem.getOnClick().getParams().getBody();
    }

    /**
     * Returns "" only for a null task; a task with a null status yields null.
     */
    public static String getTaskStatus(Task task) {
        if (task == null) return "";
        return task.getStatus();
    }

    /**
     * A null display or null tasks gives null, while a display without buttons gives an empty
     * list. Only visible buttons whose style equals "primary" are kept, in their original order.
     */
    public static List<ButtonItem> getPrimaryButtons(Display display, List<Task> tasks) {
        if (display == null || tasks == null) return null;
        List<ButtonItem> buttonItemList = new ArrayList<>();

        if (display.getBody() != null && display.getBody().getAction() != null && display.getBody().getAction().getButtons() != null) {
            List<ButtonItem> buttonItems = display.getBody().getAction().getButtons();
            for (ButtonItem item : buttonItems) {
                if (MessageButtonUtils.isButtonVisible(item, tasks) && Objects.equals(item.getStyle(), "primary")) {
                    buttonItemList.add(item);
                }
            }
        }

        return buttonItemList;
    }

    /**
     * Same selection as getPrimaryButtons but for style "secondary"; a button with any other or
     * null style appears in neither list.
     */
    public static List<ButtonItem> getSecondaryButtons(Display display, List<Task> tasks) {
        if (display == null || tasks == null) return null;
        List<ButtonItem> buttonItemList = new ArrayList<>();
        if (display.getBody() != null && display.getBody().getAction() != null && display.getBody().getAction().getButtons() != null) {
            List<ButtonItem> buttonItems = display.getBody().getAction().getButtons();
            for (ButtonItem item : buttonItems) {
                if (MessageButtonUtils.isButtonVisible(item, tasks) && Objects.equals(item.getStyle(), "secondary")) {
                    buttonItemList.add(item);
                }
            }
        }

        return buttonItemList;
    }

    /**
     * Lower numbers rank higher. Unknown statuses, and statuses whose priority field is null, fall
     * back to 100, the same value tasks start with in the button checks. Example: "FINISHED" with
     * finished=5 gives 5, while "PENDING" gives 100. APPROVED reads getApproval. A null status
     * throws NullPointerException from the string switch.
     */
    public static int getPriorityForStatus(PriorityObject priority, String status) {
        switch (status) {
            case "FINISHED":
                return priority.getFinished() != null ? priority.getFinished() : 100;
            case "CANCELLED":
                return priority.getCancelled() != null ? priority.getCancelled() : 100;
            case "CONFIRMED":
                return priority.getConfirmed() != null ? priority.getConfirmed() : 100;
            case "DELETED":
                return priority.getDeleted() != null ? priority.getDeleted() : 100;
            case "REFUSED":
                return priority.getRefused() != null ? priority.getRefused() : 100;
            case "APPROVED":
                return priority.getApproval() != null ? priority.getApproval() : 100;
            case "REJECTED":
                return priority.getRejected() != null ? priority.getRejected() : 100;
            case "CREATE":
                return priority.getCreate() != null ? priority.getCreate() : 100;
        }
        return 100;
    }

    public static boolean hasDisplayVersion(Custom custom) {
        return custom.getDisplay() != null && custom.getDisplay().getVersion() != null;
    }

    /**
     * No enable list means disabled. Only tasks whose name appears in the button's task list
     * count; with none, the result is false. Example with a priority: A FINISHED ranked 5 and B
     * CREATE ranked 1 sort to B first, so an enable list ["CREATE"] gives true. Without a
     * priority, A decides as the first match, giving false.
     */
    public static boolean isButtonEnabled(ButtonItem buttonItem, List<Task> tasks) {
        if (buttonItem == null) return false;

        List<String> eStatuses = buttonItem.getEnable();
        if (eStatuses == null) {
            return false;
        }
        PriorityObject priority = buttonItem.getPriority();
        List<String> taskNames = buttonItem.getTasks();
        List<TaskWithPriority> taskWithPriorities = new ArrayList<>();
        if (tasks != null && tasks.size() > 0) {
            for (Task task : tasks) {
                if (taskNames != null && taskNames.contains(task.getName())) {
                    taskWithPriorities.add(new TaskWithPriority(task, 100));
                }
            }
        }

        if (priority != null) {
            if (taskWithPriorities.size() > 0) {
                for (TaskWithPriority taskWithPriority : taskWithPriorities) {
                    // A matching task with a null status throws NullPointerException here.
                    taskWithPriority.setTaskPriority(MessageButtonUtils.getPriorityForStatus(priority, Objects.requireNonNull(Objects.requireNonNull(taskWithPriority.getTask()).getStatus())));
                }

                // Sorts ascending by rank; Collections.sort is stable, so tasks with equal ranks
                // keep their input order and the earliest decides.
                Collections.sort(taskWithPriorities, new Comparator<TaskWithPriority>() {
                    @Override
                    public int compare(TaskWithPriority taskWithPriority, TaskWithPriority t1) {
                        return taskWithPriority.getTaskPriority() - t1.getTaskPriority();
                    }
                });

                if (taskWithPriorities.size() > 0) {
                    return eStatuses.contains(Objects.requireNonNull(taskWithPriorities.get(0).getTask()).getStatus());
                }
            } else {
                return false;
            }
        } else {
            if (taskWithPriorities.size() > 0) {
                return eStatuses.contains(Objects.requireNonNull(taskWithPriorities.get(0).getTask()).getStatus());
            }
        }
        return false;
    }

    /**
     * No hidden list means visible, without looking at tasks. Otherwise the deciding task is
     * chosen as in isButtonEnabled, and the button is visible when that task's status is not in
     * the hidden list. A button whose named tasks match nothing in tasks is hidden, with or
     * without a priority.
     */
    public static boolean isButtonVisible(ButtonItem buttonItem, List<Task> tasks) {
        if (buttonItem == null) return false;

        List<String> hStatuses = buttonItem.getHidden();
        if (hStatuses == null) {
            return true;
        }
        PriorityObject priority = buttonItem.getPriority();
        List<String> taskNames = buttonItem.getTasks();
        List<TaskWithPriority> taskWithPriorities = new ArrayList<>();
        if (tasks != null && tasks.size() > 0) {
            for (Task task : tasks) {
                if (taskNames != null && taskNames.contains(task.getName())) {
                    taskWithPriorities.add(new TaskWithPriority(task, 100));
                }
            }
        }

        if (priority != null) {
            if (taskWithPriorities.size() > 0) {
                for (TaskWithPriority taskWithPriority : taskWithPriorities) {
                    // A matching task with a null status throws NullPointerException in the switch
                    // of getPriorityForStatus.
                    taskWithPriority.setTaskPriority(MessageButtonUtils.getPriorityForStatus(priority, taskWithPriority.getTask().getStatus()));
                }

                Collections.sort(taskWithPriorities, new Comparator<TaskWithPriority>() {
                    @Override
                    public int compare(TaskWithPriority taskWithPriority, TaskWithPriority t1) {
                        return taskWithPriority.getTaskPriority() - t1.getTaskPriority();
                    }
                });
                if (taskWithPriorities.size() > 0) {
                    return !hStatuses.contains(taskWithPriorities.get(0).getTask().getStatus());
                }
            } else {
                return false;
            }
        } else {
            if (taskWithPriorities.size() > 0) {
                return !hStatuses.contains(taskWithPriorities.get(0).getTask().getStatus());
            }
        }
        return false;
    }

    /**
     * A null task or empty status gives "". Otherwise returns the value of the first text entry
     * whose status equals the task's, or "" when none match.
     */
    public static String getButtonText(ButtonItem buttonItem, Task task) {
        String status = MessageButtonUtils.getTaskStatus(task);
        if (TextUtils.isEmpty(status)) return "";
        List<ButtonTextItem> texts = buttonItem.getText();
        if (texts != null) {
            for (ButtonTextItem buttonTextItem : texts) {
                if (Objects.equals(buttonTextItem.getStatus(), status)) {
                    return buttonTextItem.getValue();
                }
            }
        }
        return "";
    }
}
