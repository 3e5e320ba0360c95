package app.resources.views;

import solneria.eshooo.ter.R;

/**
 * The view ids that the activities and ControllerClickListener look up, each the value of its R.id.
 */
public final class ViewIds {
    public static final int play_button = R.id.play_button;
    public static final int rules_text_view = R.id.rules_text_view;
    public static final int back_image_button = R.id.back_image_button;
    public static final int score_text_view = R.id.score_text_view;
    public static final int empty_view = R.id.empty_view;
    public static final int lemon_one = R.id.lemon_one;
    public static final int lemon_two = R.id.lemon_two;
    public static final int lemon_three = R.id.lemon_three;
    public static final int lemon_four = R.id.lemon_four;
    public static final int lemon_five = R.id.lemon_five;
    public static final int lemon_six = R.id.lemon_six;
    public static final int lemon_seven = R.id.lemon_seven;
    public static final int lemon_eight = R.id.lemon_eight;
    public static final int lemon_nine = R.id.lemon_nine;
    public static final int pointer_position_one = R.id.pointer_position_one;
    public static final int pointer_position_two = R.id.pointer_position_two;
    public static final int pointer_position_three = R.id.pointer_position_three;
    public static final int pointer_position_four = R.id.pointer_position_four;
    public static final int pointer_position_five = R.id.pointer_position_five;
    public static final int pointer_position_six = R.id.pointer_position_six;
    public static final int pointer_position_seven = R.id.pointer_position_seven;
    public static final int pointer_position_eight = R.id.pointer_position_eight;
    public static final int pointer_position_nine = R.id.pointer_position_nine;
    public static final int up_controller_button = R.id.up_controller_button;
    public static final int bottom_controller_button = R.id.bottom_controller_button;
    public static final int left_controller_button = R.id.left_controller_button;
    public static final int right_controller_button = R.id.right_controller_button;
    public static final int pick_button = R.id.pick_button;
}
