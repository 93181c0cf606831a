/*
 * Supplies tab-completion for the emerald2money command and its e2m alias. The first argument is
 * completed from a fixed list of subcommands, and the second argument is completed from preset
 * amounts, but only after buy or sell.
 */
package com.torvolix.vault;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class Emerald2MoneyCompleter implements TabCompleter {

    String[] a_sLevel_1 = {"Buy","Exchange","Help","Sell"};
    String[] a_sLevel_2 = {"1","5","10","15"};
    String[] a_sLevel_1_OP = {"ChangeAmount"};

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> list = new ArrayList<String>();

        switch (cmd.getName().toLowerCase()) {
            case "emerald2money":
            case "e2m":
                switch (args.length) {
                    case 1:
                        for (String sLevel1 : a_sLevel_1) {
                            // Matching is a case-insensitive prefix test, so "se" yields Sell and
                            // an empty argument yields all four subcommands.
                            if (args[0].equalsIgnoreCase("")
                                    || sLevel1.toLowerCase().startsWith(args[0].toLowerCase()))
                                list.add(sLevel1);
                        }
                        return list;
                    case 2:
                        if (!args[0].equalsIgnoreCase("buy") && !args[0].equalsIgnoreCase("sell")) {
                            // Returning null rather than an empty list leaves the choice to
                            // Bukkit's default completion. A third or later argument also gets
                            // null.
                            return null;
                        }
                        for (String sLevel2 : a_sLevel_2) {
                            if (args[1].equalsIgnoreCase("")
                                    || sLevel2.toLowerCase().startsWith(args[1].toLowerCase()))
                                list.add(sLevel2);
                        }
                        return list;
                    default:
                        return null;
                }
        }
        return null;
    }
}
